/*
 * Acts only as a holder for the nested ValueBean, one read-only log entry; the outer class has no
 * fields of its own.
 */
package com.pribenex.thermometer.UI.mine.model;

import com.pribenex.thermometer.base.model.BaseModel;

/**
 * The brokerage log; each entry is a ValueBean.
 */
public class CommissionRecordBean extends BaseModel {

    public static class ValueBean extends BaseModel {
        /**
         * addtime is a long, while amount and residue stay text, so callers parse the amounts
         * themselves.
         */
        private long addtime;
        private String amount;
        private String residue;

        public long getAddtime() {
            return addtime;
        }

        public String getAmount() {
            return amount;
        }

        public String getResidue() {
            return residue;
        }
    }
}
