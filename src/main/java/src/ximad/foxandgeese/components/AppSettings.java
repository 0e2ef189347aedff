/*
 * Persists a sequence of primitive values and strings as one record in a named MIDP record store.
 * After init names the store, start loads the first record into an in-memory input stream and
 * opens an empty output buffer. The read methods then consume values in the order they were
 * written, and the write methods append to the buffer. commit replaces every record in the store
 * with the buffer's bytes, so values must be read and written in the same fixed order, and only
 * what was written since the latest start is saved. isElementExists and removeElement take any
 * store name and touch none of this state.
 */
package src.ximad.foxandgeese.components;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class AppSettings {
    private String storeName;
    /**
     * Bytes of the last loaded or committed record. They stay empty when the store has no records,
     * so every read then returns its default.
     */
    private byte[] record = new byte[0];
    /**
     * The four streams exist only after start. Before that, reads return their defaults and writes
     * are dropped, because the resulting NullPointerException is caught.
     */
    private ByteArrayOutputStream recordOutput;
    private DataOutputStream dataOutput;
    private ByteArrayInputStream recordInput;
    private DataInputStream dataInput;

    public void init(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Each read method takes the next value from the loaded record. At the end of the data, or
     * before start, the exception is caught and defaultValue is returned.
     */
    public int readInt(int defaultValue) {
        int value;

        try {
            value = dataInput.readInt();
        } catch (Exception e) {
            value = defaultValue;
        }

        return value;
    }

    public double readDouble(double defaultValue) {
        double value;

        try {
            value = dataInput.readDouble();
        } catch (Exception e) {
            value = defaultValue;
        }

        return value;
    }

    /**
     * Reads count values one by one. Entries past the end of the data get false because
     * readBoolean catches its own failure, so the loop still fills all count entries.
     */
    public boolean[] readBooleanArray(int count) {
        boolean[] booleans = new boolean[count];
        try {
            for (int i = 0; i < count; i++) {
                booleans[i] = readBoolean(false);
            }
        } catch (Exception e) {
        }
        return booleans;
    }

    public int[] readIntArray(int count) {
        int[] integers = new int[count];
        try {
            for (int i = 0; i < count; i++) {
                integers[i] = readInt(0);
            }
        } catch (Exception e) {
        }
        return integers;
    }

    public double[] readDoubleArray(int count) {
        double[] doubles = new double[count];
        try {
            for (int i = 0; i < count; i++) {
                doubles[i] = readDouble(0);
            }
        } catch (Exception e) {
        }
        return doubles;
    }

    public boolean readBoolean(boolean defaultValue) {
        boolean value;

        try {
            value = dataInput.readBoolean();
        } catch (Exception e) {
            value = defaultValue;
        }

        return value;
    }

    public long readLong(long defaultValue) {
        long value;

        try {
            value = dataInput.readLong();
        } catch (Exception e) {
            value = defaultValue;
        }

        return value;
    }

    public long[] readLongArray(int count) {
        long[] longs = new long[count];
        try {
            for (int i = 0; i < count; i++) {
                longs[i] = readLong(0);
            }
        } catch (Exception e) {
        }
        return longs;
    }

    public String readUTF(String defaultValue) {
        String value;
        try {
            value = dataInput.readUTF();
        } catch (Exception e) {
            value = defaultValue;
        }
        return value;
    }

    /**
     * Each entry missing from the data is set to defaultValue. For example, a record holding two
     * strings read with count 3 gives both strings and then defaultValue.
     */
    public String[] readStringArray(int count, String defaultValue) {
        String[] strings = new String[count];
        try {
            for (int i = 0; i < count; i++) {
                strings[i] = readUTF(defaultValue);
            }
        } catch (Exception e) {
        }

        return strings;
    }

    public void writeInt(int value) {
        try {
            dataOutput.writeInt(value);
        } catch (Exception e) {
        }
    }

    public void writeDouble(double value) {
        try {
            dataOutput.writeDouble(value);
        } catch (Exception e) {
        }
    }

    public void writeLong(long value) {
        try {
            dataOutput.writeLong(value);
        } catch (Exception e) {
        }
    }

    public void writeBoolean(boolean value) {
        try {
            dataOutput.writeBoolean(value);
        } catch (Exception e) {
        }
    }

    /**
     * Uses DataOutputStream's modified UTF-8 format, a two-byte length followed by the characters.
     * A null value throws inside and is silently dropped.
     */
    public void writeUTF(String value) {
        try {
            dataOutput.writeUTF(value);
        } catch (Exception e) {
        }
    }

    /**
     * Writes the first count elements. If count exceeds the array length, the index exception
     * stops the loop with the earlier elements already in the buffer.
     */
    public void writeStringArray(String[] strings, int count) {
        try {
            for (int i = 0; i < count; i++) {
                dataOutput.writeUTF(strings[i]);
            }
        } catch (Exception e) {
        }
    }

    public void writeDoubleArray(double[] doubles, int count) {
        try {
            for (int i = 0; i < count; i++) {
                dataOutput.writeDouble(doubles[i]);
            }
        } catch (Exception e) {
        }
    }

    public void writeIntArray(int[] integers, int count) {
        try {
            for (int i = 0; i < count; i++) {
                dataOutput.writeInt(integers[i]);
            }
        } catch (Exception e) {
        }
    }

    public void writeLongArray(long[] longs, int count) {
        try {
            for (int i = 0; i < count; i++) {
                dataOutput.writeLong(longs[i]);
            }
        } catch (Exception e) {
        }
    }

    public void writeBooleanArray(boolean[] booleans, int count) {
        try {
            for (int i = 0; i < count; i++) {
                dataOutput.writeBoolean(booleans[i]);
            }
        } catch (Exception e) {
        }
    }

    public void start() {
        try {
            // Opening with true creates the store when it does not exist yet.
            RecordStore recordStore = RecordStore.openRecordStore(storeName, true);
            try {
                RecordEnumeration re;
                // Only the first record returned by the enumeration is loaded. commit keeps the
                // store at one record, so that record is the saved data.
                if ((re = recordStore.enumerateRecords(null, null, false)).hasNextElement()) {
                    record = re.nextRecord();
                }
            } catch (Exception e) {
            }

            recordStore.closeRecordStore();

            // New streams on every start move the read position back to the beginning of record
            // and discard any writes not yet committed.
            recordInput = new ByteArrayInputStream(record);
            dataInput = new DataInputStream(recordInput);
            recordOutput = new ByteArrayOutputStream();
            dataOutput = new DataOutputStream(recordOutput);
        } catch (Exception e) {
            System.out.println("!! error in AppSettings.init() : " + e.getMessage());
        }
    }

    /**
     * Returns true when the store with this name holds at least one record. Opening with true
     * creates an empty store as a side effect, and any error gives false.
     */
    public boolean isElementExists(String elementName) {
        boolean success = false;

        try {
            RecordStore recordStore = RecordStore.openRecordStore(elementName, true);
            success = recordStore.enumerateRecords(null, null, false).hasNextElement();
            recordStore.closeRecordStore();
        } catch (Exception e) {
        }

        return success;
    }

    public void removeElement(String elementName) {
        try {
            RecordStore recordStore;
            // Deletes every record but leaves the store itself in place. Errors are ignored.
            RecordEnumeration re = (recordStore = RecordStore.openRecordStore(elementName, true)).enumerateRecords(null, null, false);
            while (re.hasNextElement()) {
                recordStore.deleteRecord(re.nextRecordId());
            }

            recordStore.closeRecordStore();
        } catch (Exception e) {
        }
    }

    /**
     * start must have run first so that recordOutput exists.
     */
    public void commit() {
        try {
            RecordStore recordStore = RecordStore.openRecordStore(storeName, true);
            try {
                // Old records are deleted before the new one is added, so the store holds the
                // single record that start reads back. A failed delete is ignored and the add
                // still happens.
                RecordEnumeration re = recordStore.enumerateRecords(null, null, false);
                while (re.hasNextElement()) {
                    recordStore.deleteRecord(re.nextRecordId());
                }
            } catch (Exception e) {
            }

            record = recordOutput.toByteArray();

            try {
                recordStore.addRecord(record, 0, record.length);
            } finally {
                // The store is closed whether or not addRecord succeeds.
                recordStore.closeRecordStore();
            }
        } catch (RecordStoreException e) {
            System.out.println("!! error in AppSettings.commit : ()" +   e.getMessage());
        }
    }
}
