package com.welterex.common.commonutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;

/** Text and objects put in the cache come back the same, until removed. */
public class ACacheTest {

    public static class Item {
        public String id;
        public String name;
    }

    @Test
    public void roundTrip() throws Exception {
        File dir = Files.createTempDirectory("acache").toFile();
        ACache cache = new ACache(dir);
        cache.put("register", "1");
        assertEquals("1", cache.getAsString("register"));

        Item item = new Item();
        item.id = "7";
        item.name = "Tea";
        cache.put("item", item);
        Item back = cache.getAsObject("item", Item.class);
        assertEquals("7", back.id);
        assertEquals("Tea", back.name);

        cache.put("list", Arrays.asList(item));
        List<Item> list = cache.getAsObject("list", new TypeToken<List<Item>>() { }.getType());
        assertEquals("Tea", list.get(0).name);

        assertTrue(cache.remove("register"));
        assertNull(cache.getAsString("register"));
        assertNull(cache.getAsObject("missing", Item.class));
    }
}
