package com.gallenor.commons.tools.redis;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.connection.DataType;
import org.springframework.data.redis.connection.RedisZSetCommands;
import org.springframework.data.redis.core.Cursor;
import org.springframework.data.redis.core.DefaultTypedTuple;
import org.springframework.data.redis.core.HashOperations;
import org.springframework.data.redis.core.ListOperations;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.ScanOptions;
import org.springframework.data.redis.core.SetOperations;
import org.springframework.data.redis.core.ValueOperations;
import org.springframework.data.redis.core.ZSetOperations;
import org.springframework.stereotype.Component;

/**
 * redis的工具类
 *
 * @ClassName RedisUtils
 */
@Component
public class RedisUtils {

  /**
   * Every operation goes through this one template, so its serializers decide how keys and values
   * are stored.
   */
  @Autowired
  private RedisTemplate<String, Object> redisTemplate;



  //默认过期时间，1天
  public static final long DEFAULT_EXPIRE = 60 * 60 * 24;
  public static final long HOUR_ONE_EXPIRE = 60 * 60;
  public static final long HOUR_SIX_EXPIRE = 60 * 60 * 6;
  //不设置过期时间
  public static final long NOT_EXPIRE = -1;

  //============================= common ===============================

  /**
   * 获得 ValueOperations
   *
   * @return
   */
  public ValueOperations getValueOperations() {
    ValueOperations<String, Object> valueOperations = redisTemplate.opsForValue();
    return valueOperations;
  }

  /**
   * 删除key
   *
   * @param key
   * @return
   */
  public Boolean delete(final String key) {
    Boolean res = redisTemplate.delete(key);
    return res;
  }

  public Long delete(final Collection<String> keys) {
    Long res = redisTemplate.delete(keys);
    return res;
  }

  /**
   * 根据匹配的key批量删除
   */
  public Long deleteByPattern(String pattern) {
    // KEYS walks the whole keyspace and blocks the server while it runs. Matching and deleting are
    // two round trips, so keys created in between are not removed.
    Long res = redisTemplate.delete(this.keys(pattern));
    return res;
  }

  /**
   * Serialize the value stored with the given key.
   *
   * @param key must not be null.
   * @return null if key does not exist.
   */
  public byte[] dump(final String key) {
    byte[] res = redisTemplate.dump(key);
    return res;
  }

  /**
   * 判断key是否存在
   *
   * @param key
   * @return
   */
  public Boolean exists(final String key) {
    Boolean res = redisTemplate.hasKey(key);
    return res;
  }

  /**
   * set a expire date for a key
   *
   * @param key
   * @param date Expiration date.
   * @return
   */
  public Boolean expireAt(String key, Date date) {
    // A date in the past makes Redis delete the key.
    Boolean res = redisTemplate.expireAt(key, date);
    return res;
  }

  /**
   * set a expire date for a key
   *
   * @param key
   * @param expire seconds
   * @return
   */
  public Boolean expire(String key, long expire) {
    Boolean res = redisTemplate.expire(key, expire, TimeUnit.SECONDS);
    return res;
  }


  /**
   * set a expire date for a key
   *
   * @param key
   * @param expire
   * @param unit   null -> TimeUnit.MILLISECONDS
   * @return
   */
  public Boolean expire(String key, long expire, TimeUnit unit) {
    // A null unit falls back to milliseconds, not the seconds used by the two-argument overload.
    // Passing DEFAULT_EXPIRE (86400) with a null unit gives 86.4 seconds, not one day.
    if (unit == null) {
      unit = TimeUnit.MILLISECONDS;
    }
    Boolean res = redisTemplate.expire(key, expire, unit);
    return res;
  }

  /**
   * Find all keys matching the given pattern.
   * In a cluster environment keys are retrieved from all available nodes and returned as a
   * single set. The performance is O(n) where n is the number of keys across all nodes.
   *
   * @param pattern The pattern to match
   * @return
   */
  public Set<String> keys(String pattern) {
    Set<String> keys = redisTemplate.keys(pattern);
    return keys;
  }

  /**
   * Move key from the currently selected database to the database with the given index.
   *
   * @param key     The key to find
   * @param dbIndex The index of the target database to move the key to
   * @return
   */
  public Boolean move(String key, int dbIndex) {
    // Returns false when the key is missing here or already exists in the target database.
    Boolean res = redisTemplate.move(key, dbIndex);
    return res;
  }

  /**
   * Remove the expiration from a key.
   * 除去key的过期时间限制
   * @param key
   * @return
   */
  public Boolean persist(String key) {
    // Returns false when the key is missing or already has no TTL.
    Boolean res = redisTemplate.persist(key);
    return res;
  }

  /**
   * Return a randomly selected key from redis Redis.
   *
   * @return
   */
  public String randomKey() {
    // Returns null when the database holds no keys.
    String key = redisTemplate.randomKey();
    return key;
  }

  /**
   * Rename key to newKey.
   *
   * @param oldKey
   * @param newKey
   */
  public void rename(String oldKey, String newKey) {
    // RENAME fails when oldKey is missing and overwrites newKey if it exists.
    redisTemplate.rename(oldKey, newKey);
  }

  /**
   * Rename key to newKey only if newKey does not exist.
   * It's atomic.
   *
   * @param oldKey
   * @param newKey
   * @return true if rename or false.
   */
  public Boolean renameIfAbsent(String oldKey, String newKey) {
    // Returns false and leaves both keys unchanged when newKey already exists.
    Boolean res = redisTemplate.renameIfAbsent(oldKey, newKey);
    return res;
  }

  /**
   * Return the type stored at key.
   * 返回 key 所储存的值的类型。
   *
   * @param key
   * @return
   */
  public DataType type(String key) {
    DataType type = redisTemplate.type(key);
    return type;
  }

  //============================= String ===============================

  /**
   * set value
   *
   * @param key
   * @param time seconds, -1 ->not expire
   */
  public void set(String key, Object value, long time) {
    final ValueOperations valueOperations = getValueOperations();
    valueOperations.set(key, value);
    // SET clears any earlier TTL, so with NOT_EXPIRE the key ends up with no expiry at all. SET and
    // EXPIRE are two separate commands, so a failure between them leaves the key without a TTL. A
    // zero or negative time other than NOT_EXPIRE makes Redis delete the key at once.
    if (time != NOT_EXPIRE) {
      this.expire(key, time);
    }
  }


  public void set(String key, Object value) {
    // The default here is one day, not "no expiry". Use set(key, value, NOT_EXPIRE) to keep a key
    // forever.
    this.set(key, value, DEFAULT_EXPIRE);
  }

  /**
   * get key value
   *
   * @param key
   * @param time seconds, -1 ->not expire
   * @return
   */
  public Object get(String key, long time) {
    final ValueOperations valueOperations = getValueOperations();
    Object value = valueOperations.get(key);
    // A time other than NOT_EXPIRE gives a sliding expiry: each read pushes the deadline out again.
    // If the key is absent, the EXPIRE has nothing to act on, and null is returned.
    if (time != NOT_EXPIRE) {
      this.expire(key, time);
    }
    return value;
  }

  /**
   * get key value
   */
  public Object get(String key) {
    // NOT_EXPIRE is passed so that a plain read leaves the TTL untouched.
    return this.get(key, NOT_EXPIRE);
  }

  /**
   * Return a substring starting at offset start and ending at offset end (both offsets are inclusive) of the string stored at key.
   * 返回 key 中字符串值的子字符
   * @param key
   * @param start
   * @param end
   * @return
   */
  public String get(String key, int start, int end) {
    final ValueOperations ops = getValueOperations();
    // Offsets are byte positions, and negative ones count from the end. On "hello", 1 to 3 gives
    // "ell".
    String res = ops.get(key, start, end);
    return res;
  }

  /**
   * 设置新值并返回旧值
   *
   * @param key
   * @param value
   * @return
   */
  public Object getAndSet(String key, Object value) {
    final ValueOperations ops = getValueOperations();
    Object res = ops.getAndSet(key, value);
    return res;
  }

  /**
   * 对 key 所储存的字符串值，获取指定偏移量上的位(bit)。
   *
   * @param key
   * @param offset
   * @return
   */
  public Boolean getBit(String key, int offset) {
    final ValueOperations ops = getValueOperations();
    // Bit 0 is the most significant bit of the first byte. Bit 9 is the second-highest bit of the
    // second byte.
    Boolean res = ops.getBit(key, offset);
    return res;
  }

  /**
   * 设置偏移量上设置或清除指定位（位的值为 0 或者 1）。
   *
   * @param key
   * @param offset
   * @param value
   * @return
   */
  public Boolean setBit(String key, int offset, boolean value) {
    final ValueOperations ops = getValueOperations();
    // Returns the bit's previous value. The string grows with zero bytes when the offset lies past
    // its end.
    Boolean res = ops.setBit(key, offset, value);
    return res;
  }

  /**
   * 批量获取
   *
   * @param keys The keys to lookup.
   * @return
   */
  public List<Object> mget(Collection<Object> keys) {
    final ValueOperations ops = getValueOperations();
    // Results line up with the order of keys, with null for each missing key.
    List<Object> list = ops.multiGet(keys);
    return list;
  }

  /**
   * 批量设置
   *
   * @param map Must not be {@literal null}.
   */
  public void mSet(final Map map) {
    final ValueOperations ops = getValueOperations();
    // No TTL is set. Keys that already existed lose their TTL, as with SET.
    ops.multiSet(map);
  }

  /**
   * 批量设置 If not value exists
   *
   * @param map Must not be {@literal null}.
   * @return Boolean
   */
  public Boolean multiSetIfAbsent(final Map map) {
    final ValueOperations ops = getValueOperations();
    // This is all or nothing: false means at least one key existed and none were written.
    Boolean res = ops.multiSetIfAbsent(map);
    return res;
  }

  /**
   * Set {@code key} to hold the {@code value} if {@code key} is absent.
   *
   * @param key
   * @param value
   * @return
   */
  public Boolean setIfAbsent(String key, Object value) {
    final ValueOperations ops = getValueOperations();
    // No TTL is applied, so a key created here never expires unless expire is called.
    Boolean res = ops.setIfAbsent(key, value);
    return res;
  }

  /**
   * 增加(自增长), 负数则为自减
   *
   * @param key
   * @param delta
   * @return
   */
  public Long increment(String key, long delta) {
    final ValueOperations ops = getValueOperations();
    // A missing key counts as 0, so increment(k, 5) on an absent key returns 5. The stored value
    // must be an integer in text form, or Redis rejects the command. The TTL is unchanged.
    Long increment = ops.increment(key, delta);
    return increment;
  }

  /**
   * 增加(自增长), 负数则为自减
   *
   * @param key
   * @param delta
   * @return
   */
  public Double increment(String key, double delta) {
    final ValueOperations ops = getValueOperations();
    // A missing key counts as 0. The stored value must parse as a number.
    Double increment = ops.increment(key, delta);
    return increment;
  }

  /**
   * Append a value to key.
   * @param key
   * @param value
   * @return
   */
  public Integer append(String key, String value) {
    final ValueOperations ops = getValueOperations();
    // Returns the string's length in bytes after the append. A missing key is created.
    Integer res = ops.append(key, value);
    return res;
  }

  /**
   * Returns the number of bytes containing the value stored at key or null.
   *
   * @param key
   * @return
   */
  public Long size(String key) {
    final ValueOperations ops = getValueOperations();
    // A missing key yields 0.
    Long size = ops.size(key);
    return size;
  }


  //================================ Map ===============================

  /**
   * Get HashOperations
   *
   * @return
   */
  public HashOperations getHashOperations() {
    HashOperations<String, Object, Object> hashOperations = redisTemplate.opsForHash();
    return hashOperations;
  }

  /**
   * Set the {@code value} along to {@code field} in a hash stored at {@code key}.
   *
   * @param key
   * @param field
   * @param value
   */
  public void hSet(String key, String field, Object value) {
    // Defaults to one day, measured from this write and applied to the whole hash.
    hSet(key, field, value, DEFAULT_EXPIRE);
  }

  /**
   * Set the {@code value} along to {@code field} in a hash stored at {@code key}.
   *
   * @param key
   * @param field
   * @param value
   * @param expire seconds
   */
  public void hSet(String key, String field, Object value, long expire) {
    final HashOperations ops = getHashOperations();
    ops.put(key, field, value);
    // TTL belongs to the whole hash key, not to the field, so each write resets the expiry of
    // every field. HSET does not clear an existing TTL, so with NOT_EXPIRE the hash keeps whatever
    // TTL it already had. Plain set() behaves differently.
    if (expire != NOT_EXPIRE) {
      this.expire(key, expire);
    }
  }

  /**
   * Set multiple hash fields to multiple values using data provided in {@code hashes}.
   * Equivalent to {@code HMSET}.
   *
   * @param key
   * @param map
   */
  public void hMSet(String key, Map<String, Object> map) {
    hMSet(key, map, DEFAULT_EXPIRE);
  }

  /**
   * Set multiple hash fields to multiple values using data provided in {@code hashes}.
   * Equivalent to {@code HMSET}.
   *
   * @param key
   * @param map
   * @param expire seconds
   */
  public void hMSet(String key, Map<String, Object> map, long expire) {
    final HashOperations ops = getHashOperations();
    ops.putAll(key, map);
    if (expire != NOT_EXPIRE) {
      this.expire(key, expire);
    }
  }

  /**
   * Determine if given hash {@code field} exists.
   * Equivalent to {@code HEXISTS}.
   *
   * @param key
   * @param field
   * @return
   */
  public Boolean hExists(String key, Object field) {
    final HashOperations ops = getHashOperations();
    Boolean res = ops.hasKey(key, field);
    return res;
  }

  /**
   * Delete given hash {@code fields}.
   *
   * @param key
   * @param fields
   * @return
   */
  public Long hDel(String key, Object... fields) {
    final HashOperations ops = getHashOperations();
    // Returns how many fields were removed. Removing the last field deletes the hash key.
    Long delete = ops.delete(key, fields);
    return delete;
  }

  /**
   * Get value for given {@code field} from hash at {@code key}. Equivalent to {@code HGET}.
   * 获取给定哈希字段值
   *
   * @param key
   * @param field
   * @return
   */
  public Object hGet(final String key, final String field) {
    final HashOperations ops = getHashOperations();
    return ops.get(key, field);
  }

  /**
   * 获取 {@code key}, and  put all content to a {@code map}
   *
   * @param key
   * @return
   */
  public Map<String, Object> hGetAll(final String key) {
    final HashOperations<String, String, Object> ops = getHashOperations();
    return ops.entries(key);
  }

  /**
   * Put {@code value} for {@code hashKey}.
   *
   * @param key
   * @param field
   * @param value
   */
  public void hPut(final String key, final Object field, final Object value) {
    // Unlike hSet, this never touches the hash's TTL.
    final HashOperations ops = getHashOperations();
    ops.put(key, field, value);
  }

  /**
   * Set multiple hash fields to multiple values using data provided in {@code hashes}.
   * Equivalent to {@code HMSET}.
   *
   * @param key
   * @param map
   */
  public void hPutAll(String key, final Map map) {
    // No TTL is applied or changed here.
    final HashOperations ops = getHashOperations();
    ops.putAll(key, map);
  }

  /**
   * Get key set (fields) of hash at {@code key}.
   *
   * @param key
   * @return
   */
  public Set hKeys(String key) {
    final HashOperations ops = getHashOperations();
    Set keys = ops.keys(key);
    return keys;
  }

  /**
   * Get multiple hash fields. Equivalent to {@code HMGET}.
   *
   * @param key
   * @param map
   * @return
   */
  public List hMultiGet(String key, final Collection map) {
    final HashOperations ops = getHashOperations();
    // Results line up with the order of fields, with null for each missing field.
    List list = ops.multiGet(key, map);
    return list;
  }

  /**
   * Increment the value of hash {@code field} by the given {@code delta}.
   *
   * @param key
   * @param field
   * @param delta
   * @return
   */
  public Long hIncrement(String key, final String field, long delta) {
    final HashOperations ops = getHashOperations();
    // A missing field counts as 0. The hash's TTL is unchanged.
    Long increment = ops.increment(key, field, delta);
    return increment;
  }

  /**
   * Increment the value of hash {@code field} by the given {@code delta}.
   *
   * @param key
   * @param field
   * @param delta
   * @return
   */
  public Double hIncrement(String key, final String field, double delta) {
    final HashOperations ops = getHashOperations();
    Double increment = ops.increment(key, field, delta);
    return increment;
  }

  /**
   * Put {@code value} for {@code hashKey} only if {@code hashKey} is absent.
   * **Exists**重点 存在不设置，忽略设置
   *
   * @param key
   * @param field
   * @param value
   * @return
   */
  public Boolean hPutIfAbsent(String key, String field, Object value) {
    final HashOperations ops = getHashOperations();
    Boolean res = ops.putIfAbsent(key, field, value);
    return res;
  }

  /**
   * get size of hash at {@code key}.
   *
   * @param key
   * @return
   */
  public Long hLen(String key) {
    final HashOperations ops = getHashOperations();
    Long size = ops.size(key);
    return size;
  }

  /**
   * Get entry set (values) of hash at {@code key}.
   *
   * @param key
   * @return
   */
  public List hValues(String key) {
    final HashOperations ops = getHashOperations();
    List list = ops.values(key);
    return list;
  }

  /**
   * Use a {@link Cursor} to iterate over entries in hash at {@code key}.
   * Important: This is not the same as using {@code HGETALL key}. Use {@link Cursor} in
   * order to avoid any problems with heavy commands blocking the Redis instance. This command
   * uses the {@code HSCAN} command which will not block the server.
   *
   * @param key
   * @param options
   * @return
   */
  public Cursor hScan(String key, ScanOptions options) {
    final HashOperations ops = getHashOperations();
    // The Cursor is Closeable. The caller owns it and should close it when done.
    Cursor scan = ops.scan(key, options);
    return scan;
  }


  //======================== List ==============================

  /**
   * Get ListOperations
   *
   * @return
   */
  public ListOperations getListOperations() {
    ListOperations<String, Object> listOperations = redisTemplate.opsForList();
    return listOperations;
  }

  /**
   * default expire is 1 day
   *
   * @param key
   * @param value
   * @return
   */
  public Long leftPush(String key, Object value) {
    // Each push resets the one-day TTL of the whole list.
    Long res = this.leftPush(key, value, DEFAULT_EXPIRE);
    return res;
  }

  /**
   * Insert {@code value} at the head of the list stored at {@code key}.
   *
   * @param key
   * @param value
   */
  public Long leftPush(String key, Object value, long expire) {
    Long res = redisTemplate.opsForList().leftPush(key, value);
    if (expire != NOT_EXPIRE) {
      this.expire(key, expire);
    }
    return res;
  }


  /**
   * Insert {@code values} at the head of the list stored at {@code key}.
   *
   * @param key
   * @param values
   */
  public Long leftPushAll(String key, Collection values) {
    // LPUSH inserts the values one at a time, so the last one ends up at the head. For example,
    // [a, b, c] gives the list c, b, a. No TTL is applied.
    Long res = getListOperations().leftPushAll(key, values);
    return res;
  }

  /**
   * Remove and get the first element in a list.
   *
   * @param key
   * @return
   */
  public Object leftPop(String key) {
    // Returns null when the list is empty or missing.
    Object res = getListOperations().leftPop(key);
    return res;
  }

  /**
   * Get elements between {@code start} and {@code end} from list at {@code key}.
   *
   * @param key
   * @param start
   * @param end
   * @return
   */
  public List lrange(String key, int start, int end) {
    // Both ends are inclusive, and negative indexes count from the tail. 0 to -1 returns the whole
    // list.
    List list = getListOperations().range(key, start, end);
    return list;
  }

  /**
   * LPUSHX key value 将一个值插入到已存在的列表头部,列表不存在时操作无效。
   *
   * @param key
   * @param value
   * @return
   */
  public Object leftPushIfPresent(String key, String value) {
    // Returns the list length after the push, or 0 when the key does not exist.
    return getListOperations().leftPushIfPresent(key, value);
  }

  /**
   * RPUSH key value[value ...]将一个或多个值插入到已存在的列表尾部(最右边)。如果列表不存在，一个空列表会被创建并执行 RPUSH 操作。
   * 当列表存在但不是列表类型时，返回一个错误。
   *
   * @param key
   * @param value
   * @return
   */
  public Long rightPush(String key, Object value) {
    Long res = getListOperations().rightPush(key, value);
    return res;
  }

  /**
   * LINSERT key AFTER pivot value 将 value 插入到列表中 pivot 元素之后。
   *
   * @param key
   * @param pivot
   * @param value
   * @return
   */
  public Long rightPush(String key, Object pivot, Object value) {
    // Returns -1 when pivot is not in the list.
    Long res = getListOperations().rightPush(key, pivot, value);
    return res;
  }

  /**
   * Append {@code values} to {@code key}.
   *
   * @param key
   * @param values
   * @return
   */
  public Long rightPushAll(String key, Collection values) {
    Long res = getListOperations().rightPushAll(key, values);
    return res;
  }

  /**
   * RPOP key 移除列表的最后一个元素，返回值为移除的元素。
   *
   * @param key
   * @return
   */
  public Object rightPop(String key) {
    return getListOperations().rightPop(key);
  }

  /**
   * RPUSHX key value将一个值插入到已存在的列表尾部(最右边)。如果列表不存在，操作无效。
   *
   * @param key
   * @return
   */
  public Object rightPushIfPresent(String key, String value) {
    return getListOperations().rightPushIfPresent(key, value);
  }

  /**
   * RPOPLPUSH source destination
   * 命令 RPOPLPUSH 在一个原子时间内，执行以下两个步骤：
   * 将列表 source 中的最后一个元素(尾元素)弹出，并返回给客户端。
   * 将 source 弹出的元素插入到列表 destination ，作为 destination 列表的的头元素。
   *
   * @param sourceKey
   * @param destinationKey
   * @return
   */
  public Object rightPopAndLeftPush(String sourceKey, String destinationKey) {
    // With the same key for source and destination, the list is rotated by one. Returns null when
    // the source is empty.
    return getListOperations().rightPopAndLeftPush(sourceKey, destinationKey);
  }

  /**
   * Get element at {@code index} form list at {@code key}.
   *
   * @param key
   * @param index
   * @return
   */
  public Object lindex(String key, long index) {
    // Negative indexes count from the tail. Returns null when the index is out of range.
    Object res = getListOperations().index(key, index);
    return res;
  }


  /**
   * Get size of list at {@code key}.
   *
   * @param key
   * @return
   */
  public Long len(String key) {
    Long res = getListOperations().size(key);
    return res;
  }


  /**
   * Removes the first {@code count} occurrences of {@code value} from the list at {@code key}.
   *
   * @param key
   * @param count number of element to remove.
   * @param value
   * @return numbers of removed elements.
   */
  public Long remove(String key, long count, Object value) {
    // The sign of count picks the direction. Positive counts from the head, negative from the
    // tail, and 0 removes every match. On a, b, a, c, a, remove(key, -2, a) leaves a, b, c.
    Long res = getListOperations().remove(key, count, value);
    return res;
  }

  //================================ Set =================================

  /**
   * get SetOperations.
   */
  public SetOperations getSetOperations() {
    SetOperations<String, Object> setOperations = redisTemplate.opsForSet();
    return setOperations;
  }

  /**
   * Add {@code members} to {@code key}.
   *
   * @param key
   * @param members
   * @return
   */
  public Long sadd(String key, Object... members) {
    // Returns the number of members actually added. Duplicates and members already present are not
    // counted.
    Long res = getSetOperations().add(key, members);
    return res;
  }

  /**
   * Get size of set at {@code key}.
   *
   * @param key
   * @return
   */
  public Long scard(String key) {
    Long size = getSetOperations().size(key);
    return size;
  }

  /**
   * Diff sets at {@code key} and {@code otherKey}.
   *
   * @param key
   * @param otherKey
   * @return
   */
  public Set sdifference(String key, String otherKey) {
    // Returns members of key missing from otherKey. An absent key acts as an empty set.
    Set set = getSetOperations().difference(key, otherKey);
    return set;
  }

  /**
   * Diff sets at {@code key} and {@code otherKeys}.
   *
   * @param key
   * @param otherKeys
   * @return
   */
  public Set sdifference(String key, Collection otherKeys) {
    Set set = getSetOperations().difference(key, otherKeys);
    return set;
  }

  /**
   * Diff {@code key} and {@code otherKeys} and store the difference at {@code destKey}.
   *
   * @param key
   * @param otherKey
   * @param destKey
   * @return
   */
  public Long sdifferenceAndStore(String key, String otherKey, String destKey) {
    Long res = getSetOperations().differenceAndStore(key, otherKey, destKey);
    return res;
  }


  /**
   * Diff {@code key} and {@code otherKeys} and store the difference at {@code destKey}.
   *
   * @param key
   * @param otherKeys
   * @param destKey
   * @return
   */
  public Long sdifferenceAndStore(String key, Collection otherKeys, String destKey) {
    Long res = getSetOperations().differenceAndStore(key, otherKeys, destKey);
    return res;
  }

  /**
   * Intersect {@code key} and {@code otherKey}.
   *
   * @param key
   * @param otherKey
   * @return
   */
  public Set sintersect(String key, String otherKey) {
    Set set = getSetOperations().intersect(key, otherKey);
    return set;
  }

  /**
   * Intersect {@code key} and collection of {@code otherKeys}.
   *
   * @param key
   * @param otherKeys
   * @return
   */
  public Set sintersect(String key, Collection otherKeys) {
    Set set = getSetOperations().intersect(key, otherKeys);
    return set;
  }

  /**
   * Intersect {@code key} and {@code otherKey} and store the resulting set at {@code destKey}.
   *
   * @param key
   * @param otherKey
   * @param destKey
   * @return
   */
  public Long sintersectAndStore(String key, String otherKey, String destKey) {
    Long res = getSetOperations().intersectAndStore(key, otherKey, destKey);
    return res;
  }

  /**
   * Intersect {@code key} and collection of {@code otherKeys} and store the resulting set at {@code destKey}.
   *
   * @param key
   * @param otherKeys
   * @param destKey
   * @return
   */
  public Long sintersectAndStore(String key, Collection otherKeys, String destKey) {
    Long res = getSetOperations().intersectAndStore(key, otherKeys, destKey);
    return res;
  }

  /**
   * Check for {@code member} existence in set at {@code key}.
   *
   * @param key
   * @param member
   * @return
   */
  public Boolean isMember(String key, Object member) {
    Boolean res = getSetOperations().isMember(key, member);
    return res;
  }


  /**
   * Get all elements of set at {@code key}.
   *
   * @param key
   * @return
   */
  public Set smembers(String key) {
    Set members = getSetOperations().members(key);
    return members;
  }

  /**
   * Move {@code member} from {@code key} to {@code destKey}.
   *
   * @param key
   * @param member
   * @param destKey
   * @return
   */
  public Boolean smove(String key, Object member, String destKey) {
    Boolean res = getSetOperations().move(key, member, destKey);
    return res;
  }

  /**
   * Remove and return a random member from set at {@code key}.
   *
   * @param key
   * @return
   */
  public Object smove(String key) {
    // This overload removes and returns one random member, the same as spop(key). Nothing is moved
    // to another set.
    Object res = getSetOperations().pop(key);
    return res;
  }

  /**
   * Pop {@code count} values from set at {@code key}.
   *
   * @param key
   * @param count number of elements to retrieve and remove.
   * @return
   */
  public Object smove(String key, long count) {
    // The result is the list of popped members, the same as spop(key, count).
    Object res = getSetOperations().pop(key, count);
    return res;
  }

  /**
   * Remove given {@code values} from set at {@code key} and return the number of removed elements.
   * 命令将一个或多个 member 元素从集合中移除，忽略不存在的 member 元素。返回被成功移除的元素数量，不包括被忽略的元素。
   *
   * @param key
   * @param values
   * @return Long
   */
  public Object sremove(String key, Object... values) {
    Object res = getSetOperations().remove(key, values);
    return res;
  }

  /**
   * Remove and return a random member from set at {@code key}.
   * 移除并返回集合中的一个随机元素。
   *
   * @param key
   * @return
   */
  public Object spop(String key) {
    Object pop = getSetOperations().pop(key);
    return pop;
  }

  /**
   * Pop {@code count} values from set at {@code key}.
   * 移除并返回集合中的 count 个随机元素。
   *
   * @param key
   * @param count
   * @return
   */
  public List spop(String key, long count) {
    List list = getSetOperations().pop(key, count);
    return list;
  }

  /**
   * Get random element from set at {@code key}.
   * 返回集合中的一个随机元素。
   *
   * @param key
   * @return
   */
  public Object srandomMember(String key) {
    Object res = getSetOperations().randomMember(key);
    return res;
  }

  /**
   * Get {@code count} random elements from set at {@code key}.
   *
   * @param key
   * @param count
   * @return
   */
  public List srandomMembers(String key, long count) {
    // The result may hold the same member more than once and can be longer than the set itself.
    List list = getSetOperations().randomMembers(key, count);
    return list;
  }

  /**
   * Union {@code key} and {@code otherKey}.
   *
   * @param key
   * @param otherKey
   * @return
   */
  public Set sunion(String key, String otherKey) {
    Set members = getSetOperations().union(key, otherKey);
    return members;
  }

  /**
   * Union {@code key} and collection of {@code otherKeys}.
   *
   * @param key
   * @param otherKeys
   * @return
   */
  public Set sunion(String key, Collection otherKeys) {
    Set members = getSetOperations().union(key, otherKeys);
    return members;
  }

  /**
   * Union {@code key} and {@code otherKey} and store result in {@code destKey}.
   *
   * @param key
   * @param otherKey
   * @param destKey
   * @return
   */
  public Long sunionAndStore(final String key, final String otherKey, final String destKey) {
    Long res = getSetOperations().unionAndStore(key, otherKey, destKey);
    return res;
  }

  /**
   * Union {@code key} and collection of {@code otherKeys} and store result in {@code destKey}.
   *
   * @param key
   * @param otherKeys
   * @param destKey
   * @return
   */
  public Long sunionAndStore(String key, Collection otherKeys, String destKey) {
    Long res = getSetOperations().unionAndStore(key, otherKeys, destKey);
    return res;
  }

  /**
   * Get the size of the set stored at key.
   *
   * @param key
   * @return
   */
  public Long ssize(String key) {
    Long res = getSetOperations().size(key);
    return res;
  }

  //===============================ZSet(sorted set)============================

  /**
   * get ZSetOperations
   */
  public ZSetOperations getZSetOperations() {
    ZSetOperations<String, Object> zSetOperations = redisTemplate.opsForZSet();
    return zSetOperations;
  }

  /**
   * Add {@code member} to a sorted set at {@code key}, or update its {@code score} if it already
   * exists.
   * 向有序集合添加一个或多个成员，或者更新已存在成员的分数
   *
   * @param key
   * @param member the member
   * @param score
   */
  public void zadd(String key, Object member, double score) {
    getZSetOperations().add(key, member, score);
  }

  /**
   * 向有序集合添加一个或多个成员，或者更新已存在成员的分数，值为map<value, score>
   *
   * @param key
   * @param map
   * @return
   */
  public Long zadd(String key, Map<Object, Double> map) {
    // Null or empty input returns 0 without a round trip. ZADD needs at least one member.
    if (null == map || map.size() <= 0) {
      return 0L;
    }
    Set<ZSetOperations.TypedTuple> tuples = new HashSet<>();
    for (Object value : map.keySet()) {
      Double score = map.get(value);
      tuples.add(new DefaultTypedTuple(value, score));
    }
    // The count covers newly added members only. Score updates of existing members are not
    // counted.
    Long res = getZSetOperations().add(key, tuples);
    return res;
  }

  /**
   * 向有序集合添加一个或多个成员，或者更新已存在成员的分数，值为set<value>
   *
   * @param key
   * @param tuples
   * @return
   */
  public Long zadd(String key, Set<ZSetOperations.TypedTuple<Object>> tuples) {
    Long res = getZSetOperations().add(key, tuples);
    return res;
  }

  /**
   * 获取集合的大小ZCARD
   *
   * @param key
   * @return
   */
  public Long zcard(String key) {
    Long res = getZSetOperations().zCard(key);
    return res;
  }

  /**
   * 返回有序集 key 中，分数在 minScore 和 maxScore 之间的成员数量，命令返回集合中符合给定分数区间的成员数量
   *
   * @param key
   * @param minScore
   * @param maxScore
   * @return
   */
  public Long zcount(String key, double minScore, double maxScore) {
    // Both score bounds are inclusive.
    Long res = getZSetOperations().count(key, minScore, maxScore);
    return res;
  }

  /**
   * 计算 key 与 otherKey 两个有序集合的交集，并将结果存储到 destKey。
   *
   * @param key
   * @param otherKey
   * @param destKey
   * @return
   */
  public Long zintersectAndStore(String key, Object otherKey, Object destKey) {
    // The scores of members present in both sets are added together in destKey, and any existing
    // destKey is overwritten.
    Long res = getZSetOperations().intersectAndStore(key, otherKey, destKey);
    return res;
  }

  /**
   * 返回有序集合 key 的基数。返回有序集 key 的基数。当 key 存在且是有序集类型时，返回有序集的基数。 当 key 不存在时，返回 0 。
   *
   * @param key
   * @return
   */
  public Long zsizeOfKey(String key) {
    return getZSetOperations().size(key);
  }

  /**
   * ZRANGE 返回有序集 key 中，指定区间内的成员。
   * 其中成员的位置按分数值递增(从小到大)来排序。下标参数 start 和 stop 都以 0 为底，
   * 分数最小的成员索引为0，以此类推，也可以使用负数下标，以 -1 表示最后一个成员，-2 表示倒数第二个成员，以此类推。
   *
   * @param start 0，负数以-1表示分数
   * @param end 0，负数以-1表示最后一个
   * @return Set<Object>
   */
  public Set zrange(String key, long start, long end) {
    // Both ends are inclusive. 0 to -1 returns every member in ascending score order.
    Set res = getZSetOperations().range(key, start, end);
    return res;
  }

  /**
   * 通过字典区间返回有序集合的成员
   *
   * @param key zset's key name
   * @param range 区间
   * @return
   */
  public Set zrangeByLex(String key, RedisZSetCommands.Range range) {
    Set res = getZSetOperations().rangeByLex(key, range);
    return res;
  }

  /**
   * 通过字典区间和分页返回有序集合的成员
   *
   * @param key the key name
   * @param range 区间
   * @param limit 分页
   * @return
   */
  public Set zrangeByLex(String key, RedisZSetCommands.Range range, RedisZSetCommands.Limit limit) {
    Set res = getZSetOperations().rangeByLex(key, range, limit);
    return res;
  }

  /**
   * 通过分数返回有序集合指定区间内的成员
   *
   * @param key
   * @param min
   * @param max
   * @return
   */
  public Set zrangeByScore(String key, double min, double max) {
    return getZSetOperations().rangeByScore(key, min, max);
  }

  /**
   * 通过分数返回有序集合指定区间内的成员
   * "offset" and "count" refer to the limitation of returned tuples for the specified range.
   *
   * @param key
   * @param min
   * @param max
   * @param offset
   * @param count
   * @return
   */
  public Set zrangeByScore(String key, double min, double max, long offset, long count) {
    // Offset and count page through the score-filtered results. Offset 10 with count 5 returns the
    // 11th to the 15th match.
    return getZSetOperations().rangeByScore(key, min, max, offset, count);
  }

  /**
   * 返回有序集 key 中成员 member 的排名。其中有序集成员按分数值递增(从小到大)顺序排列。
   *
   * @param key
   * @param member
   * @return
   */
  public Long zrank(String key, Object member) {
    // Rank is zero-based, so the lowest score has rank 0. Returns null when the member is absent.
    Long rank = getZSetOperations().rank(key, member);
    return rank;
  }

  /**
   * 返回有序集 key 中成员 member 的排名。其中有序集成员按分数值递减(从大到小)排序
   *
   * @param key
   * @param member
   * @return
   */
  public Long zreverseRank(String key, Object member) {
    Long res = getZSetOperations().reverseRank(key, member);
    return res;
  }

  /**
   * Remove the {@code members} from a sorted set.
   * 移除有序集合中的多个成员
   *
   * @param key
   * @param members
   * @return
   */
  public Long zremove(String key, Object... members) {
    Long res = getZSetOperations().remove(key, members);
    return res;
  }

  /**
   * remove from sorted set within(包括开始和结束位置) {@code start} and {@code end} position.
   * 移除区间 start 至 end 内一个或多个成员
   *
   * @param key
   * @param start 0,-1
   * @param end 0,-1
   * @return
   */
  public Long zremoveRange(String key, long start, long end) {
    // Both ends are inclusive. 0 to 0 removes the lowest-scored member, and 0 to -1 empties the
    // set.
    Long res = getZSetOperations().removeRange(key, start, end);
    return res;
  }

  /**
   * 移除有序集合中给定的分数区间的所有成员
   *
   * @param key
   * @param min
   * @param max
   * @return
   */
  public Long zremoveRangeByScore(String key, double min, double max) {
    Long res = getZSetOperations().removeRangeByScore(key, min, max);
    return res;
  }

  /**
   * 返回有序集中指定区间内的成员，通过索引，分数从高到低
   *
   * @param key
   * @param start
   * @param end
   * @return
   */
  public Set zreverseRange(String key, long start, long end) {
    Set set = getZSetOperations().reverseRange(key, start, end);
    return set;
  }

  /**
   * 返回有序集中指定分数区间内的成员，分数从高到低排序
   *
   * @param key
   * @param min
   * @param max
   * @return
   */
  public Set zreverseRangeByScore(String key, double min, double max) {
    // Arguments stay in min, max order even though the results come from highest to lowest score.
    Set set = getZSetOperations().reverseRangeByScore(key, min, max);
    return set;
  }

  /**
   * 返回有序集中指定分数区间内的成员，分数从高到低排序
   *
   * @param key
   * @param min
   * @param max
   * @param offset
   * @param count
   * @return
   */
  public Set zreverseRangeByScore(String key, double min, double max,
                                                           long offset, long count) {
    // Offset and count apply after the score filter and the descending sort.
    Set set = getZSetOperations().reverseRangeByScore(key, min, max, offset, count);
    return set;
  }

  /**
   * 返回有序集中指定索引区间内的成员及其分数，分数从高到低排序
   *
   * @param key
   * @param start
   * @param end
   * @return
   */
  public Set zreverseRangeWithScores(String key, long start, long end) {
    Set set = getZSetOperations().reverseRangeWithScores(key, start, end);
    return set;
  }

  /**
   * 返回有序集中，成员的分数值在 min 和 max 之间的成员
   *
   * @param key
   * @param min
   * @param max
   * @return
   */
  public Set zreverseRangeByScoreWithScores(String key, double min, double max) {
    Set set = getZSetOperations().reverseRangeByScoreWithScores(key, min, max);
    return set;
  }

  /**
   * 返回有序集中，成员的分数值在 min 和 max 之间的成员
   *
   * @param key
   * @param min
   * @param max
   * @param offset
   * @param count
   * @return
   */
  public Set zreverseRangeByScoreWithScores(String key, double min, double max,
                                                                     long offset, long count) {
    Set set = getZSetOperations().reverseRangeByScoreWithScores(key, min, max, offset, count);
    return set;
  }

  /**
   * 计算 key 与 otherKey 两个有序集合的并集，并将结果存储到 destKey，
   * 相同成员的分数相加（SUM）。
   *
   * @param key
   * @param otherKey
   * @param destKey
   * @return
   */
  public Long zunionAndStore(String key, String otherKey, String destKey) {
    Long res = getZSetOperations().unionAndStore(key, otherKey, destKey);
    return res;
  }

  /**
   * zscore
   *
   * @param key
   * @param member
   * @return 返回有序集中，成员的分数值
   */
  public Double zscore(String key, Object member) {
    // Returns null when the member or key is absent.
    Double score = getZSetOperations().score(key, member);
    return score;
  }



}
