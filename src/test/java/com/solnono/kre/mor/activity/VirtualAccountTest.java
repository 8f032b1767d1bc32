/*
 * Checks VirtualAccountPresenter against the server end to end: a signed-in user can create an
 * account and pull it back, and without sign-in the server refuses.
 */
package com.solnono.kre.mor.activity;

import static org.junit.Assert.assertEquals;

import com.solnono.kre.mor.base.BaseView;
import com.solnono.kre.mor.model.BaseResponse;
import com.solnono.kre.mor.model.VirtualAccountModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class VirtualAccountTest extends LauncherTestBase {

    @Test
    public void createdAccountComesBackFromPullWithoutALoadingDialog() {
        signIn("08141");
        String created = toastAfter(() -> activity.virtualAccountPresenter.createVirtualAccount("va", "BCA", "1500000"));
        // A one-element array lets the anonymous view store the reply, since a captured local must
        // be effectively final.
        BaseResponse[] pulled = new BaseResponse[1];
        // Replacing the view sends the pull's reply here instead of to the activity's toast.
        activity.virtualAccountPresenter.attachView(new BaseView() {
            public void loadFailed(String message) {
            }

            public void loadSuccess(BaseResponse response) {
                pulled[0] = response;
            }
        });
        // Comparing the number of shown dialogs before and after proves the pull opened no loading
        // dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        activity.virtualAccountPresenter.pullVirtualAccount();
        await(() -> pulled[0] != null);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        VirtualAccountModel.Account account = ((VirtualAccountModel) pulled[0]).getData().get(0);
        assertEquals("va BCA 1500000", account.getPayType() + " " + account.getBankType() + " " + account.getAmount());
        // The create toast includes the new account number, so it is matched against the number
        // pulled back.
        assertEquals("Virtual account " + account.getAccountNo() + " created", created);
    }

    @Test
    public void withoutASignedInUserTheServerRefuses() {
        // No signIn runs in this test, so the server answers with a failure message that
        // loadFailed toasts.
        assertEquals("Please log in first", toastAfter(() -> activity.virtualAccountPresenter.createVirtualAccount("va", "BCA", "1")));
    }
}
