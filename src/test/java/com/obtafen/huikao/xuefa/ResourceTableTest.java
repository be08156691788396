/*
 * Checks the app's R and the login SDK's R as one table, reading their nested type classes by
 * reflection. fields splits the members into styleable ones and all others, and ids reads each of
 * the others' static int values. The tests then check four things: every id, attr ids inside
 * styleable arrays included, has 0x7f as its top byte; each type keeps one type byte; names and
 * ids pair one to one; and each styleable index points at its attr's id.
 */
package com.obtafen.huikao.xuefa;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The app's R and the login SDK's R, read as the one resource table that the app's build merged. */
public class ResourceTableTest {
    /**
     * Both classes are scanned together, so an app id that clashes with an SDK id fails just as a
     * clash within one class would.
     */
    private static final Class<?>[] TABLES = {R.class, com.g.gysdk.R.class};

    /** The fields of every styleable class, or of every other type, in both classes. */
    private static List<Field> fields(boolean styleable) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> table : TABLES) {
            for (Class<?> type : table.getDeclaredClasses()) {
                // Only the simple name is compared, so a styleable class from either table goes to
                // the true list.
                if (type.getSimpleName().equals("styleable") == styleable) {
                    fields.addAll(Arrays.asList(type.getDeclaredFields()));
                }
            }
        }
        return fields;
    }

    /** Every resource's field, but the styleables, and its id. */
    private static Map<Field, Integer> ids() throws IllegalAccessException {
        Map<Field, Integer> ids = new HashMap<>();
        for (Field field : fields(false)) {
            // A null receiver reads the static value; int[] styleable arrays would make getInt
            // throw, which is why they are left out.
            ids.put(field, field.getInt(null));
        }
        return ids;
    }

    private static String type(Field field) {
        return field.getDeclaringClass().getSimpleName();
    }

    @Test
    public void everyIdLiesInTheAppsPackage() throws IllegalAccessException {
        List<Integer> all = new ArrayList<>(ids().values());
        for (Field field : fields(true)) {
            // Styleable classes also hold plain int index fields; only the arrays carry attr ids.
            if (field.getType() == int[].class) {
                for (int attr : (int[]) field.get(null)) {
                    all.add(attr);
                }
            }
        }
        for (int id : all) {
            // 0x7f010000 >>> 24 gives 0x7f; the hex id becomes the failure message.
            assertEquals(Integer.toHexString(id), 0x7f, id >>> 24);
        }
    }

    @Test
    public void eachTypeHasOneTypeByteOfItsOwn() throws IllegalAccessException {
        Map<String, Integer> byteOfType = new HashMap<>();
        Map<Integer, String> typeOfByte = new HashMap<>();
        for (Map.Entry<Field, Integer> id : ids().entrySet()) {
            String type = type(id.getKey());
            // Takes the second byte: 0x7f020005 gives 0x02.
            int typeByte = (id.getValue() >>> 16) & 0xff;
            Integer known = byteOfType.putIfAbsent(type, typeByte);
            // putIfAbsent returns null for a type's first id, so that id fixes the byte and later
            // ids must match; the reverse map below stops two types sharing a byte.
            assertEquals(id.getKey().toString(), known == null ? typeByte : known, typeByte);
            String owner = typeOfByte.putIfAbsent(typeByte, type);
            assertEquals(id.getKey().toString(), owner == null ? type : owner, type);
        }
    }

    @Test
    public void oneNameHasOneIdAndOneIdOneName() throws IllegalAccessException {
        Map<String, Integer> idOfName = new HashMap<>();
        Map<String, String> nameOfId = new HashMap<>();
        for (Map.Entry<Field, Integer> id : ids().entrySet()) {
            // The name leaves out the table, so string/app_name in both R classes counts as one
            // name and must have one id.
            String name = type(id.getKey()) + "/" + id.getKey().getName();
            Integer known = idOfName.putIfAbsent(name, id.getValue());
            assertEquals(name, known == null ? id.getValue() : known, id.getValue());
            // Keyed by type and id, so two types may reuse a number but two names of one type may
            // not.
            String owner = nameOfId.putIfAbsent(type(id.getKey()) + "/" + id.getValue(), name);
            assertEquals(name, owner == null ? name : owner, name);
        }
    }

    @Test
    public void eachStyleableIndexHoldsItsAttrsId() throws Exception {
        for (Field index : fields(true)) {
            if (index.getType() != int.class) {
                continue;
            }
            int arrays = 0;
            Class<?> styleable = index.getDeclaringClass();
            for (Field array : styleable.getDeclaredFields()) {
                // An index named gtGifView_x belongs to array gtGifView, and x names a field of
                // the sibling attr class.
                String prefix = array.getName() + "_";
                if (array.getType() == int[].class && index.getName().startsWith(prefix)) {
                    Class<?> attr = Class.forName(styleable.getEnclosingClass().getName() + "$attr");
                    int expected = attr.getField(index.getName().substring(prefix.length())).getInt(null);
                    // The index's value is a position in the array, and the entry at that position
                    // must be the attr's id.
                    assertEquals(index.getName(), expected, ((int[]) array.get(null))[index.getInt(null)]);
                    arrays++;
                }
            }
            // Exactly one array name may prefix the index; nested names such as a and a_b both
            // match and fail.
            assertEquals(index.getName(), 1, arrays);
        }
    }
}
