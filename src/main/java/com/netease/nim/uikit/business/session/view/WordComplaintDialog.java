/*
 * Shows a bottom-anchored, full-width complaint sheet listing fixed reasons, with the selected
 * reason highlighted. The overridden hooks inflate the layout, place the window, fill the list and
 * wire the tap and close handlers. Tapping a row moves the highlight to it, and the close button
 * dismisses the sheet and shows a confirmation toast.
 */
package com.netease.nim.uikit.business.session.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.commutils.ToastHelper;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.redpackage.fragment.AppDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @DESC : 举报弹窗
 */
public class WordComplaintDialog extends AppDialog {
    RecyclerView recycler;
    private ThisTagAdapter tagAdapter;

    public static WordComplaintDialog newInstance() {
        return new WordComplaintDialog();
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_complaint_nim, container, false);
    }

    @Override
    public void initWindow(Window window) {
        // Gravity BOTTOM with MATCH_PARENT width and WRAP_CONTENT height pins the sheet across the
        // bottom edge of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initViewAndData(ViewGroup rootView) {
        recycler = rootView.findViewById(R.id.recycler);

        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        tagAdapter = new ThisTagAdapter();
        recycler.setAdapter(tagAdapter);
        // Stores the tapped index and rebinds every row, so the previous highlight clears and the
        // new one appears.
        tagAdapter.setOnItemClickListener((adapter, view, i) -> {
            tagAdapter.setPosition(i);
            tagAdapter.notifyDataSetChanged();
        });

        List<String> list = new ArrayList<>();
        list.add("诱导转账");
        list.add("赌博理财");
        list.add("网络赚钱");
        list.add("兼职刷单");
        list.add("言语辱骂");
        list.add("色情低俗");
        list.add("第三方导流");
        list.add("其他");
        // There are eight fixed reasons, and because position starts at 0 the first one is
        // highlighted before any tap.
        tagAdapter.setNewData(list);

        // Dismisses the sheet, then shows a fixed success toast.
        rootView.findViewById(R.id.close).setOnClickListener(v1 -> {
            dismissAllowingStateLoss();
            ToastHelper.showMessage("举报成功，我们将尽快处理~");
        });
    }

    class ThisTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * Index of the highlighted row. convert compares each row's adapter position with it to
         * set the selected state.
         */
        private int position = 0;

        public ThisTagAdapter() {
            super(R.layout.nim_item_complaint_tag);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView txt = helper.getView(R.id.tv_content);
            txt.setText(item);
            txt.setSelected(helper.getAdapterPosition() == position);
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
