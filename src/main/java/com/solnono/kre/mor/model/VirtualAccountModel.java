/*
 * A reply whose data array lists accounts. Each Account keeps payType, bankType, amount and
 * accountNo as strings, so an amount arrives as text such as "1500000".
 */
package com.solnono.kre.mor.model;

import java.util.List;

public class VirtualAccountModel extends BaseResponse {
    /**
     * Null when the reply has no data field, as on a failed reply, so read it only on the success
     * path.
     */
    private List<Account> data;

    public List<Account> getData() {
        return data;
    }

    public static class Account {
        private String payType;
        private String bankType;
        private String amount;
        private String accountNo;

        public String getPayType() {
            return payType;
        }

        public String getBankType() {
            return bankType;
        }

        public String getAmount() {
            return amount;
        }

        public String getAccountNo() {
            return accountNo;
        }
    }
}
