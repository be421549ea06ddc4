/*
 * Pairs yesterday's and today's statistics, each a nested holder of the same three string values.
 * The nested classes have identical fields but are separate types, so one cannot be passed where
 * the other is expected. ToDay has only its full constructor, while YesterDay has only the
 * implicit empty one.
 */
package com.privetec.ThreeRiverApp.netbase.entity;

public class FindRebaTeStat {

    private YesterDay yesterday;

    private ToDay today;

    public FindRebaTeStat() {
    }

    public FindRebaTeStat(YesterDay yesterday, ToDay today) {
        this.yesterday = yesterday;
        this.today = today;
    }

    public YesterDay getYesterday() {
        return yesterday;
    }

    public void setYesterday(YesterDay yesterday) {
        this.yesterday = yesterday;
    }

    /**
     * Accessor names use ToDay, not the field's spelling today, unlike getYesterday, which matches
     * its field.
     */
    public ToDay getToDay() {
        return today;
    }

    public void setToDay(ToDay today) {
        this.today = today;
    }

    /**
     * Declares no empty constructor, so it can only be built with all three values at once.
     */
    public static class ToDay {
        private String payUserCount;
        private String inviteCount;
        private String payCount;


        public ToDay(String payUserCount, String inviteCount, String payCount) {
            this.payUserCount = payUserCount;
            this.inviteCount = inviteCount;
            this.payCount = payCount;
        }

        public String getPayUserCount() {
            return payUserCount;
        }

        public void setPayUserCount(String payUserCount) {
            this.payUserCount = payUserCount;
        }

        public String getInviteCount() {
            return inviteCount;
        }

        public void setInviteCount(String inviteCount) {
            this.inviteCount = inviteCount;
        }

        public String getPayCount() {
            return payCount;
        }

        public void setPayCount(String payCount) {
            this.payCount = payCount;
        }
    }

    // payUserCount: 邀请码支付商家数
    // inviteCount: 邀请数
    // payCount: 邀请码支付金额
    public static class YesterDay {
        /**
         * With no explicit constructor, these start null and are filled through the setters.
         */
        private String payUserCount;
        private String inviteCount;
        private String payCount;

        public String getPayUserCount() {
            return payUserCount;
        }

        public void setPayUserCount(String payUserCount) {
            this.payUserCount = payUserCount;
        }

        public String getInviteCount() {
            return inviteCount;
        }

        public void setInviteCount(String inviteCount) {
            this.inviteCount = inviteCount;
        }

        public String getPayCount() {
            return payCount;
        }

        public void setPayCount(String payCount) {
            this.payCount = payCount;
        }
    }

}
