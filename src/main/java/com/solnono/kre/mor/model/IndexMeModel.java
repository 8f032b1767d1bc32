/*
 * Only holds ModuleProgressBean, which Gson fills from a reply and which is Serializable so it can
 * travel in a Bundle; DialogTest passes it under module_progress.
 */
package com.solnono.kre.mor.model;

import java.io.Serializable;

public class IndexMeModel {

    /**
     * 0 for a module the user has not finished yet.
     */
    public static class ModuleProgressBean implements Serializable {
        /**
         * Missing fields stay 0, so DialogTest's {idcard: 1, userinfo: 1} leaves work, contact and
         * bank at 0.
         */
        private int idcard;
        private int userinfo;
        private int work;
        private int contact;
        private int bank;

        public int getIdcard() {
            return idcard;
        }

        public int getUserinfo() {
            return userinfo;
        }

        public int getWork() {
            return work;
        }

        public int getContact() {
            return contact;
        }

        public int getBank() {
            return bank;
        }
    }
}
