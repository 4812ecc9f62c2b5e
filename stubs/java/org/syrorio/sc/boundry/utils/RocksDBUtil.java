// Stand-in for the contract engine's key-value store helper, on rocksdbjni.
package org.syrorio.sc.boundry.utils;

import java.nio.charset.StandardCharsets;

import org.rocksdb.Options;
import org.rocksdb.RocksDB;
import org.rocksdb.RocksDBException;

public class RocksDBUtil {
    private final RocksDB db;

    private RocksDBUtil(RocksDB db) {
        this.db = db;
    }

    public static RocksDBUtil loadDB(String path, boolean readOnly) {
        RocksDB.loadLibrary();
        try {
            Options options = new Options().setCreateIfMissing(true);
            return new RocksDBUtil(readOnly ? RocksDB.openReadOnly(options, path) : RocksDB.open(options, path));
        } catch (RocksDBException e) {
            throw new IllegalStateException("cannot open " + path, e);
        }
    }

    public void put(String key, String value) {
        try {
            db.put(key.getBytes(StandardCharsets.UTF_8), value.getBytes(StandardCharsets.UTF_8));
        } catch (RocksDBException e) {
            throw new IllegalStateException(e);
        }
    }

    public String get(String key) {
        try {
            byte[] value = db.get(key.getBytes(StandardCharsets.UTF_8));
            return value == null ? null : new String(value, StandardCharsets.UTF_8);
        } catch (RocksDBException e) {
            throw new IllegalStateException(e);
        }
    }
}
