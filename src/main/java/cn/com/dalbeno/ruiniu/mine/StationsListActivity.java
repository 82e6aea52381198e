/*
 * Lets the user pick a station from a two-level list returned by the presenter. onCreate loads the
 * full list with an empty keyword, and the search box reloads it with the typed text.
 * getAllStation flattens each response into rows for the adapter. A tap on a station row ends the
 * screen and returns that station's id and name.
 */
package cn.com.dalbeno.ruiniu.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.base.BaseActivity;
import cn.com.dalbeno.ruiniu.mine.adapter.StationAdapter;
import cn.com.dalbeno.ruiniu.mine.contract.ScrapStationContract;
import cn.com.dalbeno.ruiniu.mine.contract.ScrapStationPresenter;
import cn.com.dalbeno.ruiniu.net.NetModel;
import cn.com.dalbeno.ruiniu.net.response.RespContract;
import cn.com.dalbeno.ruiniu.net.response.wastefront.RespWasteFrontList;
import cn.com.dalbeno.ruiniu.net.response.wastefront.WasteFrontEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择报废站：按名称搜索，一级为区域，二级为报废站；选中后返回 stationId、stationName
 */
public class StationsListActivity extends BaseActivity<ScrapStationPresenter, NetModel> implements ScrapStationContract.View {

    private StationAdapter mAdapter;
    private EditText mSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initNavigationBack(R.string.choose_scrap_station);
        mSearch = (EditText) findViewById(R.id.et_station_search);
        ListView listView = (ListView) findViewById(R.id.lv_station);
        mAdapter = new StationAdapter(this);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WasteFrontEntity station = mAdapter.getItem(position);
                // Area rows are not selectable, so the tap is ignored.
                if (!station.isChild) {
                    return;
                }
                Intent data = new Intent();
                data.putExtra("stationId", station.id);
                data.putExtra("stationName", station.name);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, not only search, triggers a query, and returning true
                // consumes the action.
                mPresenter.getwastefrontList(mSearch.getText().toString().trim());
                return true;
            }
        });
        mPresenter.getwastefrontList("");
    }

    @Override
    public void getAllStation(RespWasteFrontList list) {
        List<WasteFrontEntity> rows = new ArrayList<>();
        // Each area is followed by its own stations. For example, area A with s1 and s2 plus area
        // B with none give the rows A, s1, s2, B.
        for (WasteFrontEntity area : list.data) {
            rows.add(area);
            if (area.child != null) {
                rows.addAll(area.child);
            }
        }
        // Clearing first makes each response replace the previous list instead of extending it.
        mAdapter.clearData();
        mAdapter.addAllDataAndNorify(rows);
    }

    @Override
    public void applySuccess() {
    }

    @Override
    public void getMineStation(RespContract contract) {
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_stations_list;
    }
}
