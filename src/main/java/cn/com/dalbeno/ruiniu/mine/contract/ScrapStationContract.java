/*
 * Defines the scrap-station screen's MVP contract: the view is told when a sign or unsign request
 * succeeds, and receives the user's own contract as RespContract and the station list as
 * RespWasteFrontList.
 */
package cn.com.dalbeno.ruiniu.mine.contract;

import cn.com.dalbeno.commonlib.mvpbase.BasePresenter;
import cn.com.dalbeno.commonlib.mvpbase.BaseView;
import cn.com.dalbeno.ruiniu.net.INetModel;
import cn.com.dalbeno.ruiniu.net.response.RespContract;
import cn.com.dalbeno.ruiniu.net.response.wastefront.RespWasteFrontList;

public interface ScrapStationContract {
    interface View extends BaseView {
        void applySuccess();
        void getMineStation(RespContract contract);
        void getAllStation(RespWasteFrontList list);
    }

    abstract class Presenter extends BasePresenter<View, INetModel> {
    }
}
