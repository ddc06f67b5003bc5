/*
 * Checks by reflection that R holds seven nested classes whose constants all carry package byte
 * 0x7f, share one type byte per class that no other class uses, and never repeat an id.
 */
package com.cyvarel.aprvel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.jupiter.api.Test;

class RTest {
  @Test
  void idsKeepPackageAndTypeBytesAndAreUnique() throws Exception {
    Set<Integer> types = new HashSet<>();
    Set<Integer> ids = new HashSet<>();
    Class<?>[] classes = R.class.getDeclaredClasses();
    assertEquals(7, classes.length);
    for (Class<?> type : classes) {
      Integer typeByte = null;
      for (Field field : type.getDeclaredFields()) {
        // Reading with a null target works only on static int fields; any other field makes the
        // test throw.
        int id = field.getInt(null);
        String name = type.getSimpleName() + "." + field.getName();
        // For 0x7f020001 this gives type byte 0x02.
        int idType = (id >> 16) & 0xff;
        assertEquals(0x7f, id >>> 24, name + " package byte");
        if (typeByte == null) {
          typeByte = idType;
          assertTrue(types.add(typeByte), name + " type byte is another class's");
        }
        assertEquals(typeByte, idType, name + " type byte");
        assertTrue(ids.add(id), name + " id appears twice");
      }
    }
  }
}
