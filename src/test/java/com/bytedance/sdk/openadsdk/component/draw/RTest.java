package com.bytedance.sdk.openadsdk.component.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/** Every Pangle alias takes an id of its own kind from the tables, and no two names share one. */
public class RTest {

    static final Map<String, Integer> TYPE_IDS = new HashMap<>();

    static {
        String[] kinds = {"anim", "color", "dimen", "drawable", "id", "integer", "layout", "string", "style"};
        int[] ids = {0x01, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0b, 0x0e, 0x0f};
        for (int i = 0; i < kinds.length; i++) TYPE_IDS.put(kinds[i], ids[i]);
    }

    @Test
    public void aliasesAreDistinctIdsOfTheirKind() throws Exception {
        Map<Integer, String> seen = new HashMap<>();
        for (Class<?> kind : R.class.getClasses()) {
            for (Field field : kind.getFields()) {
                int id = field.getInt(null);
                String name = kind.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f00 | TYPE_IDS.get(kind.getSimpleName()), id >>> 16);
                String other = seen.put(id, name);
                assertTrue(name + " and " + other, other == null);
            }
        }
        assertEquals(501, seen.size());
    }
}
