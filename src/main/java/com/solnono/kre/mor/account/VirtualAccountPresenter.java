/*
 * Posts a request to create a virtual account from a pay type, bank type and amount, and another
 * to fetch the current one. Each response goes to its own callback along with this presenter and
 * the stored context. The create call sends its three values as given, without checks. The fetch
 * call sends no body and parses the reply as VirtualAccountModel.
 */
package com.solnono.kre.mor.account;

import android.content.Context;

import com.solnono.kre.mor.base.BasePresenter;
import com.solnono.kre.mor.manager.RequestParamsFactory;
import com.solnono.kre.mor.model.BaseResponse;
import com.solnono.kre.mor.model.VirtualAccountModel;
import com.weiyun.lib.http.HttpManager;

public class VirtualAccountPresenter extends BasePresenter {
    private Context context;

    public VirtualAccountPresenter(Context context) {
        this.context = context;
    }


    public void createVirtualAccount(String payType, String bankType, String amount) {

        String params = RequestParamsFactory.getParams().setParams("payType", payType).setParams("bankType", bankType).
                setParams("amount", amount).build();
        HttpManager.post("https://api.lending.example/user/create_va").postJson(params).
                execute(new CreateVirtualAccountCallback(this, context, BaseResponse.class, true));
    }


    public void pullVirtualAccount() {
        // Passes false as the last callback argument, where creation passes true.
        HttpManager.post("https://api.lending.example/user/virtual_account").
                execute(new PullVirtualAccountCallback(this, context, VirtualAccountModel.class, false));
    }


}
