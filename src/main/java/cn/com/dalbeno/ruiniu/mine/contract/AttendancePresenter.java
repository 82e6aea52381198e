/*
 * Loads a user's attendance list and submits attendance applications through INetModel. Each
 * method returns at once when no view is attached. Otherwise it builds an RxJavaRequest whose
 * observabler runs the model call, feeding the result into the emitter through
 * RxJavaOnResponseResult. Its subsriber then hands the success result to the view.
 */
package cn.com.dalbeno.ruiniu.mine.contract;

import cn.com.dalbeno.commonlib.net.request.RxJavaRequest;
import cn.com.dalbeno.commonlib.net.request.RxJavaSceheduleFailToast;
import cn.com.dalbeno.commonlib.net.response.RxJavaOnResponseResult;
import cn.com.dalbeno.ruiniu.base.RespBase;
import cn.com.dalbeno.ruiniu.net.response.attendancelist.AttendanceList;

import io.reactivex.ObservableEmitter;

public class AttendancePresenter extends AttendanceContract.Presenter{
    @Override
    public void onStart() {
    }

    public void getAttendanceList(String userId) {
        // Without an attached view, no request is made and nothing is reported.
        if (!isViewAttached()) {
            return;
        }
        new RxJavaRequest<AttendanceList>().createSubscribe(this, true, new RxJavaSceheduleFailToast<AttendanceList>() {
            @Override
            public void observabler(ObservableEmitter emitter) {
                getModel().attendanceList(getView().getActivityContext(), userId, new RxJavaOnResponseResult<>(emitter));
            }

            @Override
            public void subsriber(AttendanceList result, int code) {
                // Passes the response's data list straight to the view's updateData.
                getView().updateData(result.data);
            }
        });
    }

    public void applyAttendance(String userId, String type, String remarks, String beginDate, String endDate) {
        if (!isViewAttached()) {
            return;
        }
        new RxJavaRequest<RespBase>().createSubscribe(this, true, new RxJavaSceheduleFailToast<RespBase>() {
            @Override
            public void observabler(ObservableEmitter emitter) {
                getModel().afInset(getView().getActivityContext(),userId,type,remarks,beginDate,endDate, new RxJavaOnResponseResult<>(emitter));
            }

            @Override
            public void subsriber(RespBase respBase, int code) {
                // On success it shows 提交成功 (submitted successfully) and closes the current
                // activity.
                getView().showToast("提交成功");
                getView().getActivityContext().finish();
            }
        });

    }
}
