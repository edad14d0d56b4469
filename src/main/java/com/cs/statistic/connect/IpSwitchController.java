/*
 * Picks a server address by weighted random choice from a shared, fixed list, where each entry's
 * weight can be raised or lowered one step at a time. The list is seeded once in a static block
 * with 23 addresses, each at weight 100. getRandomIpBean sorts the list by descending weight and
 * shifts every weight up if the lowest is negative. It then lays the top part of the list onto one
 * integer range and returns the entry whose slice holds a random point. Weight changes and the
 * whole selection hold the same static lock, IpBean.sLock.
 */
package com.cs.statistic.connect;

import androidx.annotation.NonNull;

import common.util.helper.outline.AdMessageBuilder;

import com.cs.statistic.utiltool.UtilTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class IpSwitchController {
    // 默认IP列表，初始权重相同
    public static ArrayList<IpBean> sIpBeanList = new ArrayList<>();
    static {

        // Equal starting weights give every candidate the same chance until some weights are
        // changed.
        AdMessageBuilder.addIpBean("203.0.113.194", 100, sIpBeanList);
        AdMessageBuilder.addIpBean("203.0.113.195", 100, sIpBeanList);
        AdMessageBuilder.addIpBean("203.0.113.196", 100, sIpBeanList);
        AdMessageBuilder.addIpBean("203.0.113.197", 100, sIpBeanList);
        AdMessageBuilder.addIpBean("203.0.113.198", 100, sIpBeanList);
        AdMessageBuilder.addIpBean("203.0.113.199", 100, sIpBeanList);
        AdMessageBuilder.addIpBean("203.0.113.200", 100, sIpBeanList);
        AdMessageBuilder.addIpBean("203.0.113.201", 100, sIpBeanList);
        AdMessageBuilder.addIpBean("203.0.113.202", 100, sIpBeanList);
        AdMessageBuilder.addIpBean("203.0.113.203", 100, sIpBeanList);
        AdMessageBuilder.addIpBean("203.0.113.204", 100, sIpBeanList);
        AdMessageBuilder.addIpBean("203.0.113.205", 100, sIpBeanList);
        AdMessageBuilder.addIpBean("203.0.113.206", 100, sIpBeanList);
        AdMessageBuilder.addIpBean("203.0.113.207", 100, sIpBeanList);
        AdMessageBuilder.addIpBean("203.0.113.208", 100, sIpBeanList);
        AdMessageBuilder.addIpBean("203.0.113.209", 100, sIpBeanList);
        AdMessageBuilder.addIpBean("203.0.113.210", 100, sIpBeanList);
        AdMessageBuilder.addIpBean("203.0.113.211", 100, sIpBeanList);
        AdMessageBuilder.addIpBean("203.0.113.212", 100, sIpBeanList);
        AdMessageBuilder.addIpBean("203.0.113.213", 100, sIpBeanList);
        AdMessageBuilder.addIpBean("203.0.113.214", 100, sIpBeanList);
        AdMessageBuilder.addIpBean("203.0.113.215", 100, sIpBeanList);
        AdMessageBuilder.addIpBean("203.0.113.216", 100, sIpBeanList);

    }

    /**
     * 按权重随机选取一个IP（只在权重排序前80%的IP中选取）
     * @return 选中的IP，未选中时返回null
     */
    public static IpBean getRandomIpBean() {
        // Holding the lock that the weight mutators also use keeps weights fixed from the sort
        // through the final pick. getRandomIpBean needs a non-empty list, because it reads the
        // last element.
        synchronized (IpBean.sLock) {
            // compareTo orders by descending weight, so index 0 holds the heaviest entry and the
            // last index the lightest.
            Collections.sort(sIpBeanList);
            IpBean lowest = sIpBeanList.get(sIpBeanList.size() - 1);
            // If the lowest weight is -5, every weight rises by 5, so the lowest becomes 0. The
            // order stays the same because all weights move by the same amount.
            int offset = lowest.getWeight() < 0 ? -lowest.getWeight() : 0;
            if (offset > 0) {
                for (int i = 0; i < sIpBeanList.size(); i++) {
                    IpBean bean = sIpBeanList.get(i);
                    bean.addWeightOffset(offset);
                }
            }
            // 随机数范围上限
            int bound = 0;
            // 参与选取的最后一个下标（前80%）
            int lastIndex = (int) ((sIpBeanList.size() - 1) * 0.8);

            // 先获取对应分区边界值
            for (int j = 0; j <= lastIndex; j++) {
                // With 23 entries, lastIndex is (int)(22 * 0.8) = 17, so indices 0 to 17 (18
                // entries) can be picked and the 5 lightest cannot.
                IpBean candidate = sIpBeanList.get(j);

                candidate.mLeftBorder = 0;
                candidate.mRightBorder = 0;
                if (j > 0) {
                    candidate.mLeftBorder = sIpBeanList.get(j - 1).mRightBorder + 1;
                }
                // The borders are inclusive, so each slice holds weight + 1 values. Two weights of
                // 100 give [0,100] and [101,201], so an entry with weight 0 still gets one value.
                candidate.mRightBorder = candidate.mLeftBorder + candidate.mWeight;
                // After the loop, bound is one past the last candidate's right border; it is 202
                // in the two-entry example.
                bound = candidate.mRightBorder + 1;
            }
            if (UtilTool.isEnableLog()) {
                for (int j = 0; j < sIpBeanList.size(); j++) {
                    IpBean bean = sIpBeanList.get(j);
                    UtilTool.logStatic("ip: " + bean.mIp + " -- weight: " + bean.mWeight);
                }
            }
            // 产生随机数
            if (bound > 0) {
                // The value always falls inside one candidate's range, because the ranges run from
                // 0 to bound - 1 without gaps.
                int probe = new Random().nextInt(bound);
                // 区分落点属于哪一个IP
                for (int j = 0; j <= lastIndex; j++) {
                    IpBean candidate = sIpBeanList.get(j);
                    // Candidates are checked in sorted order, and because the slices do not
                    // overlap, at most one matches.
                    if (probe >= candidate.mLeftBorder && probe <= candidate.mRightBorder) {
                        return candidate;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Orders entries by descending weight. mLeftBorder and mRightBorder are scratch values that
     * every selection rewrites.
     */
    public static class IpBean implements Comparable<IpBean> {

        /**
         * One static monitor shared by all instances and by the selector. The zero-length array is
         * used only for synchronization.
         */
        public static byte[] sLock = new byte[0];
        public String mIp;
        public int mWeight;

        public int mLeftBorder;
        public int mRightBorder;

        public IpBean(String ip, int weight) {
            mIp = ip;
            mWeight = weight;
        }

        public void addWeight() {
            synchronized (sLock) {
                // The bound check keeps repeated increments from wrapping to a negative weight.
                if (mWeight < Integer.MAX_VALUE) {
                    mWeight++;
                }
            }
        }

        public void addWeightOffset(int offset) {
            synchronized (sLock) {
                // Unlike addWeight and reduceWeight, this method does not check the sum against
                // the int range.
                mWeight += offset;
            }
        }

        public String getIp() {
            return mIp;
        }

        public int getWeight() {
            return mWeight;
        }

        public void reduceWeight() {
            synchronized (sLock) {
                if (mWeight > Integer.MIN_VALUE) {
                    mWeight--;
                }
            }
        }

        @Override
        public int compareTo(@NonNull IpBean o) {
            if (o.mWeight > mWeight) {
                return 1;
            } else if (o.mWeight < mWeight) {
                return -1;
            }
            return 0;
        }
    }
}
