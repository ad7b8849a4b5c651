/*
 * Produces identifiers of several kinds: 32-character hex strings from Java random UUIDs, platform
 * long IDs, millisecond timestamp batch numbers, digit strings built from long IDs, per-prefix
 * sequence numbers and zero-padded counters. Timestamp batch numbers and sequence numbers are
 * issued under distributed locks so that concurrent callers never receive the same value.
 * getNumber keeps the last issued number for each cacheKey in the EAFC cache and rebuilds it from
 * stored records when the cache is empty. getSerialNo keeps its counters in the shared CACHE.
 */
package kd.eafc.common.util;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Optional;
import java.util.regex.Pattern;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeSessionlessCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.dlock.DLock;
import kd.bos.exception.KDBizException;
import kd.bos.id.ID;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.eafc.common.enumz.CacheDbEnum;

/**
 * 工单通用ID生成和全局唯一编号工具类
 * 
 *
 */
public class UUID {

    /**
     * Distributed cache named "eafc"; within this class only getSerialNo reads and increments it.
     */
    private static final DistributeSessionlessCache CACHE;

    static {
        CACHE = CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache("eafc");
    }

    /**
     * 返回下一个ID，等同于randomUuid
     *
     * @return 下一个32位ID
     */
    public synchronized static String next() {
        return randomUuid();
    }

    /**
     * 基于Java UUID 返回全局唯一ID
     *
     * @return 全局唯一ID
     */
    public synchronized static String randomUuid() {
        String uuid = java.util.UUID.randomUUID().toString();
        // The 36-character UUID text loses its four hyphens here, which leaves 32 hex digits.
        uuid = uuid.replace("-", "");
        return uuid.toLowerCase();
    }

    /**
     * 获取全局唯一编号,用算法和机器实现雪花id
     *
     * @return 全局唯一编号
     */
    public synchronized static Long snowFlakeId() {
        // 生成ID
        return ID.genLongId();
    }


    public synchronized static String randomUuidZero() {
        String uuid = java.util.UUID.randomUUID().toString();
        // The trailing "0" makes the result 33 characters long, and unlike randomUuid it is not
        // lowercased.
        uuid = uuid.replace("-", "") + "0";
        return uuid;
    }

    /**
     * 获得各种业务的批次号
     */
    public static String getBatchNumber() {
        // The lock key is shared, so all callers wait on each other.
        String lockKey = "batchNumberlock";
        // The lock key is fixed, so every caller in the cluster is serialized.
        try (
                        DLock lock = DLock.create(lockKey)) {
            // The caller waits up to 150000 ms for the lock and gets a KDBizException if it does
            // not arrive.
            if (lock.tryLock(150000)) {
                long now = System.currentTimeMillis();
                String batchNumber = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(now));
                // The format is only precise to the millisecond, so the lock is held until the
                // clock has moved past now; the next holder then formats a later millisecond and
                // cannot produce the same string.
                while (System.currentTimeMillis() <= now) {
                    Thread.yield();
                }
                return batchNumber;
            } else {
                throw new KDBizException(ResManager.loadKDString("无法获取编号", "UUID_0", "eafc-base", new Object[0]));
            }
        }
    }

    public static String getBatchNo() {
        return getBatchNo("eafc");
    }

    public static String getBatchNo(String prefix) {
        if (StringUtils.isEmpty(prefix)) {
            prefix = "eafc";
        }
        // The random UUID stays as the fallback because any exception from ID generation or
        // formatting is swallowed below.
        String batchNo = randomUuid();
        try {
            long longId = ID.genLongId();
            Date createTime = ID.getCreateTime(longId);
            StringBuilder sbr = new StringBuilder();
            // Gives prefix-yyyyMMdd-longId, and the date is taken from the ID's own creation time,
            // so the date part and the ID agree.
            batchNo = sbr.append(prefix).append('-').append(DateUtils.format(createTime, "yyyyMMdd")).append('-')
                            .append(longId).toString();
        } catch (Exception ex) {
        }
        return batchNo;
    }


    public static String getBatchNoByTaxNo(String taxNo) {
        if (StringUtils.isEmpty(taxNo)) {
            taxNo = "";
        }
        // The target is 32 characters: taxNo followed by random digits filling the rest.
        int length = 32 - taxNo.length();
        String batchNo = taxNo + getRandomNum(length);
        // getRandomNum can return fewer digits than asked when an ID has fewer than 19 digits, so
        // the shortfall is topped up here.
        if (batchNo.length() < 32) {
            batchNo = batchNo + getRandomNum(32 - batchNo.length());
        }
        return batchNo;
    }

    /**
     * 爱信诺获取流水号
     */
    public static String getBatchNoForAisino(String taxNo) {
        String randomNum = getRandomNum(8);
        // The result is taxNo, then 8 ID-derived digits, then a 17-character millisecond
        // timestamp.
        return taxNo + randomNum + DateUtils.format(new Date(), "yyyyMMddHHmmssSSS");
    }

    public static String getRandomNum(int length) {
        StringBuilder result = new StringBuilder();
        // Equals ceil(length / 19), since a positive long has at most 19 digits; for example 24
        // needs 2 IDs, of which the last 24 digits are kept, and 0 gives an empty string.
        int count = length % 19 == 0 ? length / 19 : length / 19 + 1;
        for (int i = 0; i < count; i++) {
            result.append(ID.genLongId());
        }
        String randomNum = result.toString();
        if (randomNum.length() > length) {
            randomNum = randomNum.substring(randomNum.length() - length);
        }
        return randomNum;
    }

    public static String getNumber(String numberPre, String cacheKey, String entityId) {
        return getNumber(numberPre, cacheKey, entityId, "number");
    }

    public static String getNumber(String numberPre, String cacheKey, String entityId, String numberKey) {
        // The lock is per cacheKey, so different sequences do not block each other.
        try (DLock lock = DLock.create("numberlock" + cacheKey)) {
        if (!lock.tryLock(150000)) {
            throw new KDBizException(ResManager.loadKDString("无法获取编号", "UUID_0", "eafc-base", new Object[0]));
        }
        // The cached value is the last full number issued, prefix included; removing the prefix
        // leaves its digits.
        String cacheNumber = CacheHelper.get(CacheDbEnum.EAFC, cacheKey);
        if (StringUtils.isNotBlank(cacheNumber) && cacheNumber.contains(numberPre)) {
            cacheNumber = cacheNumber.replace(numberPre, "");
        }
        if (StringUtils.isBlank(cacheNumber)) {
            // On a cache miss the sequence is rebuilt from records whose numberKey starts with
            // numberPre. Only remainders that are all digits count; for example "AP0007", "AP0012"
            // and "APX1" under "AP" give 12.
            DynamicObject[] dyObjArr = BusinessDataServiceHelper.load(entityId, numberKey, new QFilter[] {
                            new QFilter(numberKey, "like", numberPre + "%") });
            // With no matching records this stays 1, so after the increment below the first number
            // becomes "0002".
            Integer numberMax = 1;
            Optional<Integer> optional = Arrays.stream(dyObjArr).map(v -> v.getString(numberKey).replace(numberPre, ""))
                            .filter(v -> Pattern.matches("^[0-9]+$", v)).map(v -> Integer.parseInt(v))
                            .max((v, u) -> v.compareTo(u));
            if (optional.isPresent()) {
                numberMax = optional.get();
            }
            cacheNumber = numberMax.toString();
        }
        if (cacheNumber != null && Pattern.matches("^[0-9]+$", cacheNumber)) {
            Integer numberMax = Integer.parseInt(cacheNumber) + 1;
            cacheNumber = numberMax.toString();
        } else {
            // A cached value that is not purely digits restarts the sequence at "0001".
            cacheNumber = "0001";
        }
        // Pads to at least four digits; for example 13 becomes "0013", while 12345 is left
        // unchanged.
        while (cacheNumber.length() < 4) {
            cacheNumber = "0" + cacheNumber;
        }
        cacheNumber = numberPre + cacheNumber;
        // Writing back while still holding the lock means the next caller continues from this
        // number.
        CacheHelper.put(CacheDbEnum.EAFC, cacheKey, cacheNumber);
        return cacheNumber;
        }
    }

    /**
     * 获取自增码
     */
    public static String getSerialNo(String key, int len, int incr) {
        // The key's expiry is renewed to 60*60*24 = 86400 before each increment.
        CACHE.expireAfter(key, 60 * 60 * 24);
        // incrBy returns the counter after adding incr, and it is left-padded to len; for example
        // 42 with len 6 gives "000042", and longer values are not cut.
        return String.format("%0" + len + "d", CACHE.incrBy(key, incr));
    }

    /**
     * 按指定长度左补零，超出长度时返回null
     */
    public static String getFixedNumber(long num, int len) {
        // The minus sign counts toward the length, so -5 with len 1 returns null, while 7 with len
        // 3 gives "007".
        if (String.valueOf(num).length() > len) {
            return null;
        }
        return String.format("%0" + String.valueOf(len) + "d", BigInteger.valueOf(num));
    }
}
