/*
 * Checks RedisUtils against a live Redis from LibraryTestConfig, one data type per test: keys,
 * strings, hashes, lists, sets and sorted sets. Each test works under its own key prefix built
 * from the method name and deletes everything under it afterwards, while expiries are read through
 * the raw RedisTemplate rather than through the class under test.
 */
package com.gallenor.commons.tools.redis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.gallenor.commons.tools.LibraryTestConfig;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInfo;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.connection.DataType;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

@SpringJUnitConfig(LibraryTestConfig.class)
class RedisUtilsTest {

  @Autowired
  private RedisUtils redisUtils;
  @Autowired
  private RedisTemplate<String, Object> redisTemplate;

  private String p;

  @BeforeEach
  void prefix(TestInfo info) {
    // A prefix such as commons-tools-test:keys: keeps tests from touching each other's keys or
    // other data in the same Redis.
    p = "commons-tools-test:" + info.getTestMethod().get().getName() + ":";
  }

  @AfterEach
  void cleanUp() {
    // Deleting by pattern after each test clears whatever a failed assertion left behind, so
    // reruns start empty.
    redisUtils.deleteByPattern(p + "*");
  }

  private Long ttl(String key) {
    return redisTemplate.getExpire(key);
  }

  private static Set<Object> set(Object... members) {
    return new HashSet<>(Arrays.asList(members));
  }

  @Test
  void keys() {
    redisUtils.set(p + "a", "v");
    // A plain set still gets a default expiry, expected to exceed 86000 seconds; persist then
    // removes it, and Redis reports -1 for a key with no expiry.
    assertTrue(ttl(p + "a") > 86000);
    redisUtils.expire(p + "a", 100);
    assertTrue(ttl(p + "a") <= 100);
    assertTrue(redisUtils.persist(p + "a"));
    assertEquals(-1L, ttl(p + "a"));

    redisUtils.rename(p + "a", p + "b");
    assertFalse(redisUtils.exists(p + "a"));
    assertEquals("v", redisUtils.get(p + "b"));
    redisUtils.set(p + "c", "w");
    // renameIfAbsent refuses because c exists, and c keeps its own value w.
    assertFalse(redisUtils.renameIfAbsent(p + "b", p + "c"));
    assertEquals("w", redisUtils.get(p + "c"));

    redisUtils.hPut(p + "h", "f", 1);
    assertEquals(DataType.HASH, redisUtils.type(p + "h"));
    assertTrue(redisUtils.exists(p + "h"));
    assertFalse(redisUtils.exists(p + "missing"));

    // a was renamed to b, so exactly b, c and h remain, and deleteByPattern reports the 3 it
    // removed.
    assertEquals(set(p + "b", p + "c", p + "h"), new HashSet<Object>(redisUtils.keys(p + "*")));
    assertEquals(3L, redisUtils.deleteByPattern(p + "*"));
    assertTrue(redisUtils.keys(p + "*").isEmpty());
  }

  @Test
  void strings() {
    redisUtils.set(p + "s", "v", 100);
    // Reading with a time resets the expiry: the key set for 100 seconds has more than 100 left
    // after get with 1000.
    assertEquals("v", redisUtils.get(p + "s", 1000));
    assertTrue(ttl(p + "s") > 100);
    assertEquals("v", redisUtils.getAndSet(p + "s", "w"));
    assertEquals("w", redisUtils.get(p + "s"));

    Map<String, Object> map = new LinkedHashMap<>();
    map.put(p + "a", 1);
    map.put(p + "b", 2);
    redisUtils.mSet(map);
    // mget keeps the order of the requested keys and puts null where one is missing.
    assertEquals(Arrays.asList(1, null, 2),
        redisUtils.mget(Arrays.asList(p + "a", p + "missing", p + "b")));
    Map<String, Object> more = new LinkedHashMap<>();
    more.put(p + "a", 9);
    more.put(p + "c", 3);
    // The multi-set is all or nothing: a already exists, so it fails and c is not written either.
    assertFalse(redisUtils.multiSetIfAbsent(more));
    assertFalse(redisUtils.exists(p + "c"));

    assertEquals(5L, redisUtils.increment(p + "n", 5L));
    // Incrementing 5 by 1.5 gives 6.5, so a whole-number counter accepts a fractional step.
    assertEquals(6.5, redisUtils.increment(p + "n", 1.5));

    assertEquals(5, redisUtils.append(p + "t", "hello"));
    // The range 1 to 3 is inclusive at both ends: hello gives ell.
    assertEquals("ell", redisUtils.get(p + "t", 1, 3));

    // setBit returns the bit's old value, false on a new key; bit 8 beside it stays unset.
    assertFalse(redisUtils.setBit(p + "bits", 9, true));
    assertTrue(redisUtils.getBit(p + "bits", 9));
    assertFalse(redisUtils.getBit(p + "bits", 8));
  }

  @Test
  void hashes() {
    redisUtils.hSet(p + "h", "f", "v");
    // hSet gives the hash the default expiry, while hPut leaves its key with none.
    assertTrue(ttl(p + "h") > 86000);
    redisUtils.hPut(p + "plain", "f", "v");
    assertEquals(-1L, ttl(p + "plain"));

    Map<String, Object> map = new LinkedHashMap<>();
    map.put("a", 1);
    map.put("b", 2);
    redisUtils.hMSet(p + "m", map);
    assertEquals(1, redisUtils.hGet(p + "m", "a"));
    assertEquals(map, redisUtils.hGetAll(p + "m"));
    assertEquals(Arrays.asList(2, null), redisUtils.hMultiGet(p + "m", Arrays.asList("b", "x")));
    // Incrementing a missing field starts from 0, giving 3.
    assertEquals(3L, redisUtils.hIncrement(p + "m", "n", 3L));
    assertFalse(redisUtils.hPutIfAbsent(p + "m", "a", 5));
    assertEquals(1, redisUtils.hGet(p + "m", "a"));

    assertEquals(1L, redisUtils.hDel(p + "h", "f"));
    // Deleting the last field removes the whole hash key.
    assertFalse(redisUtils.exists(p + "h"));
  }

  @Test
  void lists() {
    redisUtils.leftPushAll(p + "l", Arrays.asList("a", "b", "c"));
    // Each element is pushed onto the head in turn, so a, b, c reads back as c, b, a.
    assertEquals(Arrays.asList("c", "b", "a"), redisUtils.lrange(p + "l", 0, -1));
    // The element goes right after the pivot b and the new length 4 is returned; a pivot not in
    // the list gives -1.
    assertEquals(4L, redisUtils.rightPush(p + "l", "b", "x"));
    assertEquals(Arrays.asList("c", "b", "x", "a"), redisUtils.lrange(p + "l", 0, -1));
    assertEquals(-1L, redisUtils.rightPush(p + "l", "zz", "y"));

    redisUtils.rightPushAll(p + "r", Arrays.asList("a", "b", "a", "c", "a"));
    // A count of -2 removes two matches counting from the tail: a, b, a, c, a becomes a, b, c.
    assertEquals(2L, redisUtils.remove(p + "r", -2, "a"));
    assertEquals(Arrays.asList("a", "b", "c"), redisUtils.lrange(p + "r", 0, -1));
    // Popping and pushing on the same key rotates the list, moving the last element c to the
    // front.
    assertEquals("c", redisUtils.rightPopAndLeftPush(p + "r", p + "r"));
    assertEquals(Arrays.asList("c", "a", "b"), redisUtils.lrange(p + "r", 0, -1));
    assertEquals("b", redisUtils.lindex(p + "r", -1));
  }

  @Test
  void sets() {
    // Only members not yet present count: a, b, c, a adds 3, then a, d adds just d.
    assertEquals(3L, redisUtils.sadd(p + "s1", "a", "b", "c", "a"));
    assertEquals(1L, redisUtils.sadd(p + "s1", "a", "d"));
    redisUtils.sadd(p + "s2", "c", "d", "e");

    assertEquals(set("a", "b"), redisUtils.sdifference(p + "s1", p + "s2"));
    assertEquals(set("c", "d"), redisUtils.sintersect(p + "s1", p + "s2"));
    assertEquals(set("a", "b", "c", "d", "e"), redisUtils.sunion(p + "s1", p + "s2"));
    // s1 is now a, b, c, d and s2 is c, d, e, so the stored union has 5 members.
    assertEquals(5L, redisUtils.sunionAndStore(p + "s1", p + "s2", p + "u"));

    assertTrue(redisUtils.smove(p + "s1", "a", p + "s2"));
    assertTrue(redisUtils.isMember(p + "s2", "a"));
    // After a moves over, s2 holds a, c, d, e, so popping 2 leaves 2.
    assertEquals(2, redisUtils.spop(p + "s2", 2).size());
    assertEquals(2L, redisUtils.scard(p + "s2"));
  }

  @Test
  void sortedSets() {
    Map<Object, Double> map = new LinkedHashMap<>();
    map.put("a", 1.0);
    map.put("b", 2.0);
    map.put("c", 3.0);
    assertEquals(3L, redisUtils.zadd(p + "z", map));
    assertEquals(Arrays.asList("a", "b", "c"), new ArrayList<>(redisUtils.zrange(p + "z", 0, -1)));
    assertEquals(Arrays.asList("c"), new ArrayList<>(redisUtils.zreverseRange(p + "z", 0, 0)));
    // Scores 1 to 3 match a, b, c; offset 1 with count 1 picks b.
    assertEquals(Arrays.asList("b"), new ArrayList<>(redisUtils.zrangeByScore(p + "z", 1, 3, 1, 1)));
    assertEquals(2L, redisUtils.zrank(p + "z", "c"));
    assertEquals(0L, redisUtils.zreverseRank(p + "z", "c"));
    assertEquals(2L, redisUtils.zcount(p + "z", 2, 3));

    redisUtils.zadd(p + "z2", "a", 10);
    assertEquals(3L, redisUtils.zunionAndStore(p + "z", p + "z2", p + "u"));
    // The union adds the scores of shared members: a scores 1 plus 10, giving 11, while b and c
    // keep 2 and 3.
    assertEquals(11.0, redisUtils.zscore(p + "u", "a"));

    // Removing ranks 0 to 0 drops the lowest-scored member a.
    assertEquals(1L, redisUtils.zremoveRange(p + "z", 0, 0));
    assertEquals(Arrays.asList("b", "c"), new ArrayList<>(redisUtils.zrange(p + "z", 0, -1)));
  }
}
