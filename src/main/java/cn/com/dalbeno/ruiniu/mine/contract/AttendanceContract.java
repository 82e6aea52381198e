/*
 * Defines the attendance screen's MVP contract: the view receives the loaded attendance list
 * through updateData, and presenters pair that view with INetModel.
 */
package cn.com.dalbeno.ruiniu.mine.contract;

import cn.com.dalbeno.commonlib.mvpbase.BasePresenter;
import cn.com.dalbeno.commonlib.mvpbase.BaseView;
import cn.com.dalbeno.ruiniu.net.INetModel;
import cn.com.dalbeno.ruiniu.net.response.attendancelist.AttendanceEntity;

import java.util.ArrayList;

public interface AttendanceContract {
    interface View extends BaseView {
        void updateData(ArrayList<AttendanceEntity> list);
    }

    abstract class Presenter extends BasePresenter<View, INetModel> {
    }
}
