/*
 * Shows the cities from the user_city_list string array in a plain one-line list. Tapping a row
 * returns that city name with RESULT_OK and closes the screen. The back arrow leaves without
 * setting any result.
 */
package com.fendara.ziv.gossip.user.personpage.edit;

import android.content.Intent;
import android.widget.ArrayAdapter;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;

/**
 * City list for the profile; the tapped city goes back to PersonEditPresenter as the "city" extra.
 */
public class CityActivity extends AppActivity {

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_city;
    }

    @Override
    protected void initViewAndData() {
        findViewById(R.id.iv_toolbar_back).setOnClickListener(v -> onBackPressed());
        // Final so the click lambda can index it by the tapped position, which matches the
        // adapter's order over the same array.
        final String[] cities = getResources().getStringArray(R.array.user_city_list);
        android.widget.ListView listView = findViewById(R.id.lv_city);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cities));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            data.putExtra("city", cities[position]);
            setResult(RESULT_OK, data);
            finish();
        });
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        // No presenter: the list comes straight from resources and nothing is loaded.
        return null;
    }
}
