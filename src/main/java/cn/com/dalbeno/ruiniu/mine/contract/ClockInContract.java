/*
 * Defines the clock-in screen's MVP contract: signSuc reports a successful clock-in, and
 * updateData delivers the clock records fetched for a date.
 */
package cn.com.dalbeno.ruiniu.mine.contract;

import cn.com.dalbeno.commonlib.mvpbase.BasePresenter;
import cn.com.dalbeno.commonlib.mvpbase.BaseView;
import cn.com.dalbeno.ruiniu.net.INetModel;
import cn.com.dalbeno.ruiniu.net.response.attendancelist.ClockRecordEntity;

import java.util.ArrayList;

public interface ClockInContract {
    interface View extends BaseView {
        void signSuc();
        void updateData(ArrayList<ClockRecordEntity> records);
    }

    abstract class Presenter extends BasePresenter<View, INetModel> {
    }
}
