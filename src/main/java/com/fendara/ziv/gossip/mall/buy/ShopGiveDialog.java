/*
 * Reuses the buy dialog for giving an item to another user. It adds an id input, swaps in its own
 * layout, and turns the commit button into a give request carrying the trimmed id. All other
 * clicks keep the buy dialog's handling.
 */
package com.fendara.ziv.gossip.mall.buy;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.fendara.commutils.Preconditions;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.mall.model.ShopModel;

public class ShopGiveDialog extends ShopBuyDialog {


    @BindView(R.id.ed_id)
    EditText edId;

    public static ShopGiveDialog newInstance(ShopModel model) {
        Preconditions.checkNotNull(model);
        ShopGiveDialog dialog = new ShopGiveDialog();
        Bundle bundle = new Bundle();
        // Uses the same "Model" key that the inherited ShopBuyDialog.onCreate reads.
        bundle.putSerializable("Model", model);
        dialog.setArguments(bundle);
        return dialog;
    }

    public ShopGiveDialog() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_commit) {
            // Trimming drops surrounding spaces; an empty id is still passed on.
            String userShowId = edId.getText().toString().trim();
            presenter.onGiveClick(userShowId);
        } else {
            super.onClick(v);
        }

    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_mall_vehicle_give;
    }

}
