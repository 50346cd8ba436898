/*
 * Pages and sorts in-memory lists and checks collections for emptiness. copy and listPage cut a
 * page out with subList, clamping indexes and defaulting to 20 items. The sorts read one or more
 * fields either as Map entries or through public get-getters, and they share compareByType, which
 * gives descending order; asc gets ascending order by sorting descending and then reversing.
 * removeDuplicate and removeDuplicateTotal rewrite a list in place through a HashSet.
 */
package com.gallenor.commons.tools.utils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 队列处理工具类
 */
public class ListUtils {

    /**
     * 拷贝list数据（分页查询）
     * 
     * @param list 结果集
     * @param startIndex
     *            开始下标 从1开始
     * @param endIndex
     *            结束位置index，一般=startPage * pageSize
     * @return List
     */
    public static List copy(List list, Integer startIndex, Integer endIndex) {
        // A null or empty list comes back unchanged, so null stays null.
        if (list == null || list.size() <= 0) {
            return list;
        }
        if (startIndex == null || startIndex < 1) {
            startIndex = 1;
        }
        if (endIndex == null || endIndex < 1) {
            endIndex = 20;
        }
        // startIndex is 1-based and endIndex is inclusive: for 5 items, copy(list, 2, 4) returns
        // items 2 to 4, and a startIndex of 6 gives a new empty list.
        if (startIndex > list.size()) {
            return new ArrayList();
        }
        if (endIndex > list.size()) {
            endIndex = list.size();
        }
        // If subList throws (a start past the end), an empty list is returned; otherwise the result
        // is a view backed by the list.
        List ll = new ArrayList();
        try {
            ll = list.subList(startIndex - 1, endIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ll;
    }

    /**
     * 分页查询
     * 
     * @param list
     *            结果集
     * @param page
     *            当前页码
     * @param rows
     *            每页显示条数
     * @return List
     */
    public static List listPage(List list, Integer page, Integer rows) {
        if (list == null || list.size() <= 0) {
            return list;
        }
        if (page == null || page < 1) {
            page = 1;
        }
        if (rows == null || rows < 1) {
            rows = 20;
        }
        // Converts a 1-based page into a half-open range: page 3 with rows 10 on 25 items gives
        // start 20 and end 30, clamped to 25, so 5 items; page 4 gives start 30 and an empty list.
        Integer start = (page - 1) * rows;
        Integer end = page * rows;
        // A start equal to the size passes this check, and subList then returns an empty view.
        if (start > list.size()) {
            return new ArrayList();
        }
        if (end > list.size()) {
            end = list.size();
        }
        // Unlike copy, a subList failure here leaves the whole input list as the result.
        List ll = list;
        try {
            ll = list.subList(start, end);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ll;
    }

    /**
     * 排序，指定class，及排序的字段
     * 
     * @param list
     *            结果集
     * @param map
     *            排序的字段。对应的值：asc:升序，desc:降序。
     *            <p>
     *            【注：排序字段key必须为vo对象的成员】
     *            </p>
     */
    @SuppressWarnings("unchecked")
    public static void sort(List<?> list, final LinkedHashMap<String, String> map) {
        if (list == null || list.size() <= 0) {
            return;
        }
        // The list is sorted in place, and null elements order before all others.
        Collections.sort(list, new Comparator() {

            public int compare(Object arg1, Object arg2) {
                if (arg1 == null && arg2 == null) {
                    return 0;
                } else if (arg1 == null) {
                    return -1;
                } else if (arg2 == null) {
                    return 1;
                }

                if (arg2 == arg1 || null == arg2) {
                    return 0;
                }

                try {
                    // 排序字段
                    Object o1 = null, o2 = null;
                    int compareRes = 0;
                    // Keys are tried in the map's insertion order, and the first field whose
                    // values differ decides; later keys only break ties.
                    for (String sortField : map.keySet()) {
                        if (arg1 instanceof Map) {
                            Map<String, Object> obj1 = (Map<String, Object>) arg1;
                            Map<String, Object> obj2 = (Map<String, Object>) arg2;
                            o1 = obj1.get(sortField);
                            o2 = obj2.get(sortField);
                        } else {
                            // Builds the getter name by upper-casing the first character and
                            // dropping the first word character, so "userName" becomes
                            // "getUserName".
                            String newStr = sortField.substring(0, 1).toUpperCase() + sortField.replaceFirst("\\w", "");
                            String methodStr = "get" + newStr;
                            // Only public no-argument methods are found; a missing getter, a
                            // failing call, or a mix of Map and non-Map elements ends in the catch
                            // below, which throws a RuntimeException with no message or cause.
                            Method method1 = arg1.getClass().getMethod(methodStr, null);
                            Method method2 = arg2.getClass().getMethod(methodStr, null);

                            o1 = method1.invoke(arg1, null);
                            o2 = method2.invoke(arg2, null);
                        }

                        compareRes = compareByType(o1, o2);
                        if (compareRes == 0) {
                            continue;

                        } else if (map.get(sortField) != null && map.get(sortField).equalsIgnoreCase("asc")) {
                            return -compareRes;
                        } else
                            return compareRes;
                    }

                    // Reached only when every key tied, or when the map is empty and both values
                    // are still null; either way the result is 0.
                    return compareByType(o1, o2);

                } catch (Exception e) {
                    throw new RuntimeException();
                }
            }

        });

    }

    /**
     * Compares obj2 against obj1, which reverses natural order, and puts null values after
     * non-null ones. The type test looks only at obj2, so an obj1 of another type throws
     * ClassCastException. Any other type compares by toString, so the values "10" and "9" place
     * "9" first.
     */
    private static int compareByType(Object obj1, Object obj2) {
        int retVal = 0;
        if (null == obj1 && null == obj2) {
            return retVal;
        } else if (null == obj1) {
            return 1;
        } else if (null == obj2) {
            return -1;
        }
        if (obj2 instanceof Integer) {
            retVal = ((Integer) obj2).compareTo((Integer) obj1);
        } else if (obj2 instanceof Date) {
            retVal = ((Date) obj2).compareTo((Date) obj1);
        } else if (obj2 instanceof Double) {
            retVal = ((Double) obj2).compareTo((Double) obj1);
        } else if (obj2 instanceof Long) {
            retVal = ((Long) obj2).compareTo((Long) obj1);
        } else if (obj2 instanceof Float) {
            retVal = ((Float) obj2).compareTo((Float) obj1);
        } else {
            retVal = obj2.toString().compareTo(obj1.toString());
        }
        return retVal;
    }

    /**
     * 排序（指定列）：升序
     * 
     * @param list
     * @param sort
     *            排序字段
     */
    @SuppressWarnings("unchecked")
    public static void asc(List<?> list, String sort) {
        // Reversing the descending result also moves null elements and null field values to the
        // other end, and it flips the order of equal elements that the stable sort had kept in
        // input order.
        desc(list, sort);
        Collections.reverse(list); // 逆序排列
    }

    @SuppressWarnings("unchecked")
    public static void sort(List<?> list, final String sortField, final String sortMode) {
        // Only "desc", in any case, sorts descending; a null, empty or any other mode sorts
        // ascending.
        if (StringUtils.isNotEmpty(sortMode) && sortMode.equalsIgnoreCase("desc")) {
            desc(list, sortField);
        } else {
            asc(list, sortField);
        }
    }

    /**
     * 排序（指定列）：降序
     * 
     * @param targetList
     * @param sortField
     */
    @SuppressWarnings("unchecked")
    public static void desc(List<?> targetList, final String sortField) {
        if (targetList == null || targetList.size() <= 0) {
            return;
        }
        try {
            Collections.sort(targetList, new Comparator() {

                public int compare(Object arg1, Object arg2) {
                    if (arg1 == null && arg2 == null) {
                        return 0;
                    } else if (arg1 == null) {
                        return -1;
                    } else if (arg2 == null) {
                        return 1;
                    }

                    if (arg2 == arg1 || null == arg2) {
                        return 0;
                    }
                    try {
                        // 排序字段
                        Object o1 = null, o2 = null;
                        // Same field lookup as the multi-field sort, but with a single field and
                        // no asc or desc flag.
                        if (arg1 instanceof Map) {
                            Map<String, Object> obj1 = (Map<String, Object>) arg1;
                            Map<String, Object> obj2 = (Map<String, Object>) arg2;
                            o1 = obj1.get(sortField);
                            o2 = obj2.get(sortField);
                        } else {
                            String newStr = sortField.substring(0, 1).toUpperCase() + sortField.replaceFirst("\\w", "");
                            String methodStr = "get" + newStr;

                            Method method1 = arg1.getClass().getMethod(methodStr, null);
                            Method method2 = arg2.getClass().getMethod(methodStr, null);

                            o1 = method1.invoke(arg1, null);
                            o2 = method2.invoke(arg2, null);
                        }
                        return compareByType(o1, o2);

                    } catch (Exception e) {
                        throw new RuntimeException();
                    }

                }

            });
        } catch (Exception e) {
            // Exceptions from the sort, such as a missing getter, are printed and rethrown.
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * 去重
     */
    public static List removeDuplicate(List list) {
        if (list != null && list.size() > 0) {
            // Equality comes from equals and hashCode. The list is modified in place, so it must
            // support clear and addAll, and the surviving elements take HashSet iteration order
            // rather than their original order.
            HashSet h = new HashSet(list);
            list.clear();
            list.addAll(h);
        }
        return list;
    }

    /**
     * 去重后，获取去掉的元素总数
     */
    public static int removeDuplicateTotal(List list) {
        int count = 0;
        if (list == null || list.size() <= 0) {
            return count;
        }
        int total = list.size();
        HashSet h = new HashSet(list);
        list.clear();
        list.addAll(h);
        // For [a, b, a, c, b], total is 5 and 3 elements remain, so 2 is returned.
        count = total - list.size();
        return count;
    }

    /**
     * Map为空
     */
    public static boolean isEmpty(Map map) {
        return !isNotEmpty(map);
    }

    /**
     * Map不为空
     */
    public static boolean isNotEmpty(Map map) {
        // A null map counts as empty, so isEmpty on a null map is true.
        if (map != null && map.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * List为空
     */
    public static boolean isEmpty(Collection resList) {
        return !isNotEmpty(resList);
    }

    /**
     * List不为空
     */
    public static boolean isNotEmpty(Collection resList) {
        // A null collection counts as empty as well.
        if (resList != null && resList.size() > 0) {
            return true;
        }
        return false;
    }
}
