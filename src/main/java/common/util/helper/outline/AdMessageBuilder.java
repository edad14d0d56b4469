package common.util.helper.outline;

import com.cs.statistic.connect.IpSwitchController.IpBean;

import java.util.List;

public class AdMessageBuilder {

    /** Adds a statistics server address with its starting weight to the list. */
    public static void addIpBean(String ip, int weight, List<IpBean> list) {
        list.add(new IpBean(ip, weight));
    }
}
