/*
 * Covers ListUtils on in-memory data: paging by 1-based positions or page numbers, sorting maps
 * and beans by one or more fields, removing duplicates and null-aware emptiness checks. The
 * helpers build ranges, rows keyed a and b, users, and ordered field-to-mode maps.
 */
package com.gallenor.commons.tools.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import com.gallenor.commons.tools.security.user.UserDetail;

import org.junit.jupiter.api.Test;

class ListUtilsTest {

    private static List<Integer> range(int from, int to) {
        return IntStream.rangeClosed(from, to).boxed().collect(Collectors.toList());
    }

    private static Map<String, Object> row(int a, Integer b) {
        Map<String, Object> row = new HashMap<>();
        row.put("a", a);
        row.put("b", b);
        return row;
    }

    private static UserDetail user(long id, String username) {
        UserDetail user = new UserDetail();
        user.setId(id);
        user.setUsername(username);
        return user;
    }

    private static List<Long> ids(List<UserDetail> users) {
        return users.stream().map(UserDetail::getId).collect(Collectors.toList());
    }

    /**
     * Arguments alternate field and mode, so an even count is needed; the LinkedHashMap keeps
     * their order, which sets sort priority.
     */
    private static LinkedHashMap<String, String> order(String... fieldsAndModes) {
        LinkedHashMap<String, String> order = new LinkedHashMap<>();
        for (int i = 0; i < fieldsAndModes.length; i += 2) {
            order.put(fieldsAndModes[i], fieldsAndModes[i + 1]);
        }
        return order;
    }

    @Test
    void paging() {
        List<Integer> list = range(1, 25);
        // Positions are 1-based and inclusive: 1 to 10 gives the first ten items.
        assertEquals(range(1, 10), ListUtils.copy(list, 1, 10));
        assertEquals(range(11, 20), ListUtils.copy(list, 11, 20));
        // An end past the list is cut to its size, and a start past it gives an empty list.
        assertEquals(range(21, 25), ListUtils.copy(list, 21, 99));
        assertEquals(Collections.emptyList(), ListUtils.copy(list, 26, 30));
        // A null start with end 0 falls back to the first 20 items.
        assertEquals(range(1, 20), ListUtils.copy(list, null, 0));

        // Page 2 of size 10 covers positions 11 to 20; page 4 starts past the 25 items and is
        // empty.
        assertEquals(range(11, 20), ListUtils.listPage(list, 2, 10));
        assertEquals(range(21, 25), ListUtils.listPage(list, 3, 10));
        assertEquals(Collections.emptyList(), ListUtils.listPage(list, 4, 10));
        assertEquals(range(1, 20), ListUtils.listPage(list, null, 0));
    }

    @Test
    void sorting() {
        List<Map<String, Object>> rows = new ArrayList<>(Arrays.asList(row(1, 2), row(0, 5), row(1, 1)));
        ListUtils.sort(rows, order("a", "asc", "b", "desc"));
        // Sorted by a ascending then b descending, the two rows with a 1 order as b 2 before b 1.
        assertEquals(Arrays.asList(row(0, 5), row(1, 2), row(1, 1)), rows);
        ListUtils.sort(rows, order("a", "desc", "b", "asc"));
        assertEquals(Arrays.asList(row(1, 1), row(1, 2), row(0, 5)), rows);

        List<UserDetail> users = new ArrayList<>(Arrays.asList(user(1, "b"), user(2, "a"), user(3, "b")));
        // Mode case is ignored; the users named b tie on username and fall to id descending,
        // giving ids 2, 3, 1.
        ListUtils.sort(users, order("username", "ASC", "id", "desc"));
        assertEquals(Arrays.asList(2L, 3L, 1L), ids(users));
        ListUtils.sort(users, "id", "DESC");
        assertEquals(Arrays.asList(3L, 2L, 1L), ids(users));
        // An empty mode sorts ascending.
        ListUtils.sort(users, "id", "");
        assertEquals(Arrays.asList(1L, 2L, 3L), ids(users));

        rows = new ArrayList<>(Arrays.asList(row(1, null), row(2, 7), row(3, 9)));
        ListUtils.desc(rows, "b");
        // A null value sorts below any number: last when descending, first when ascending.
        assertEquals(Arrays.asList(row(3, 9), row(2, 7), row(1, null)), rows);
        ListUtils.asc(rows, "b");
        assertEquals(Arrays.asList(row(1, null), row(2, 7), row(3, 9)), rows);

        // Naming a field the elements lack throws a RuntimeException.
        assertThrows(RuntimeException.class, () -> ListUtils.sort(users, order("missing", "asc")));
    }

    @Test
    void duplicatesAndEmptiness() {
        List<String> list = new ArrayList<>(Arrays.asList("a", "b", "a", "c", "b"));
        // removeDuplicate changes the given list in place as well as returning the distinct
        // values; their order is not checked.
        assertEquals(new HashSet<>(Arrays.asList("a", "b", "c")), new HashSet<>(ListUtils.removeDuplicate(list)));
        assertEquals(3, list.size());
        list = new ArrayList<>(Arrays.asList("a", "b", "a", "c", "b"));
        // removeDuplicateTotal returns how many were removed: five items with three distinct give
        // 2.
        assertEquals(2, ListUtils.removeDuplicateTotal(list));
        assertEquals(3, list.size());

        // The casts pick the Map and List overloads of isEmpty; a null of either counts as empty.
        assertTrue(ListUtils.isEmpty((Map) null));
        assertTrue(ListUtils.isEmpty(new HashMap<>()));
        assertTrue(ListUtils.isNotEmpty(row(1, 1)));
        assertTrue(ListUtils.isEmpty((List) null));
        assertTrue(ListUtils.isEmpty(new ArrayList<>()));
        assertFalse(ListUtils.isEmpty(list));
    }
}
