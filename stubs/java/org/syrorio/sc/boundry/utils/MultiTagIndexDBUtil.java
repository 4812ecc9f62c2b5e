// Stand-in for the contract engine's time index of records by tag, held in memory: the host puts
// records with a time under a tag, and they are read back by position or counted per interval.
package org.syrorio.sc.boundry.utils;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MultiTagIndexDBUtil {
    private final Map<String, List<Long>> times = new TreeMap<>();
    private final Map<String, List<JsonObject>> records = new TreeMap<>();

    public synchronized void put(String tag, long time, JsonObject record) {
        List<Long> tagTimes = times.computeIfAbsent(tag, k -> new ArrayList<>());
        int position = (int) queryOffset(tag, time + 1);
        tagTimes.add(position, time);
        records.computeIfAbsent(tag, k -> new ArrayList<>()).add(position, record);
    }

    public synchronized List<String> getAllTags() {
        return new ArrayList<>(times.keySet());
    }

    /** The position of the tag's first record at or after time. */
    public synchronized long queryOffset(String tag, long time) {
        List<Long> tagTimes = times.getOrDefault(tag, Collections.emptyList());
        int low = 0;
        int high = tagTimes.size();
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (tagTimes.get(mid) < time) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }

    public synchronized List<JsonObject> queryByOffset(String tag, long offset, int count) {
        List<JsonObject> tagRecords = records.getOrDefault(tag, Collections.emptyList());
        int from = (int) Math.min(offset, tagRecords.size());
        return new ArrayList<>(tagRecords.subList(from, Math.min(from + count, tagRecords.size())));
    }

    /** The count of records in each interval [start + k * interval, + interval) that starts before end. */
    public synchronized List<Long> countInInterval(String tag, long start, long end, long interval) {
        List<Long> ret = new ArrayList<>();
        for (long bucket = start; bucket < end; bucket += interval) {
            ret.add(queryOffset(tag, bucket + interval) - queryOffset(tag, bucket));
        }
        return ret;
    }
}
