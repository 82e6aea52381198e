/*
 * Drives the scrap-station screen through INetModel: signing a station contract, unbinding it,
 * loading the station list and loading the user's current contract. Every method first returns if
 * no view is attached. It then runs one model call inside an RxJavaRequest, whose observabler
 * feeds the model's result into the emitter and whose subsriber passes the success result to one
 * view callback. signContract and unSignContract both report through applySuccess, so the callback
 * alone does not tell the view which one finished.
 */
package cn.com.dalbeno.ruiniu.mine.contract;

import cn.com.dalbeno.commonlib.net.request.RxJavaRequest;
import cn.com.dalbeno.commonlib.net.request.RxJavaSceheduleFailToast;
import cn.com.dalbeno.commonlib.net.response.RxJavaOnResponseResult;
import cn.com.dalbeno.ruiniu.base.RespBase;
import cn.com.dalbeno.ruiniu.net.response.RespContract;
import cn.com.dalbeno.ruiniu.net.response.wastefront.RespWasteFrontList;

import io.reactivex.ObservableEmitter;

public class ScrapStationPresenter extends ScrapStationContract.Presenter{

    public void signContract(String userId, String IDNumber, String salId, String name) {
        if (!isViewAttached()) {
            return;
        }
        new RxJavaRequest<RespBase>().createSubscribe(this, true, new RxJavaSceheduleFailToast<RespBase>() {
            @Override
            public void observabler(ObservableEmitter emitter) {
                // The model takes the ID number and salId before userId and name, so its argument
                // order differs from this method's parameters.
                getModel().signContract(getView().getActivityContext(),IDNumber,salId,userId,name, new RxJavaOnResponseResult<>(emitter));
            }

            @Override
            public void subsriber(RespBase respBase, int code) {
                getView().applySuccess();
            }
        });
    }

    public void unSignContract(String userId) {
        if (!isViewAttached()) {
            return;
        }
        new RxJavaRequest<RespBase>().createSubscribe(this, true, new RxJavaSceheduleFailToast<RespBase>() {
            @Override
            public void observabler(ObservableEmitter emitter) {
                getModel().unBind(getView().getActivityContext(),userId, new RxJavaOnResponseResult<>(emitter));
            }

            @Override
            public void subsriber(RespBase respBase, int code) {
                getView().applySuccess();
            }
        });
    }

    /**
     * The name is forwarded to the model unchanged, and the whole RespWasteFrontList response goes
     * to getAllStation.
     */
    public void getwastefrontList(String name) {
        if (!isViewAttached()) {
            return;
        }
        new RxJavaRequest<RespWasteFrontList>().createSubscribe(this, true, new RxJavaSceheduleFailToast<RespWasteFrontList>() {
            @Override
            public void observabler(ObservableEmitter emitter) {
                getModel().getwastefrontList(getView().getActivityContext(), name, new RxJavaOnResponseResult<>(emitter));
            }

            @Override
            public void subsriber(RespWasteFrontList list, int code) {
                getView().getAllStation(list);
            }
        });
    }

    /**
     * Fetches the user's contract and passes the whole RespContract response to getMineStation.
     */
    public void getContract(String userId) {
        if (!isViewAttached()) {
            return;
        }
        new RxJavaRequest<RespContract>().createSubscribe(this, true, new RxJavaSceheduleFailToast<RespContract>() {
            @Override
            public void observabler(ObservableEmitter emitter) {
                getModel().getContract(getView().getActivityContext(), userId, new RxJavaOnResponseResult<>(emitter));
            }

            @Override
            public void subsriber(RespContract contract, int code) {
                getView().getMineStation(contract);
            }
        });
    }

    @Override
    public void onStart() {
    }
}
