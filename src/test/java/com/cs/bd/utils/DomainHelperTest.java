package com.cs.bd.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.util.DomainConfig;

@RunWith(RobolectricTestRunner.class)
public class DomainHelperTest {

    @Test
    public void readsTheConfiguredDomains() {
        final DomainHelper helper = new DomainHelper(RuntimeEnvironment.getApplication());
        assertEquals("http", helper.getSchema());
        assertEquals("127.0.0.1:18080", helper.getPortHost());
        assertTrue(helper.isIP() && helper.valid());
        assertTrue(helper.getCustomAdDomain().isIP());
        final DomainConfig config = DomainConfig.load(RuntimeEnvironment.getApplication());
        assertEquals(helper.getCustomDomain(), config.domainUri);
        assertTrue(config.isIp);
    }
}
