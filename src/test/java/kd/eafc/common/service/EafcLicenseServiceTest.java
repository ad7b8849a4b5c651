/*
 * Reaches EafcLicenseService the way other apps do, through DispatchServiceHelper.invokeBizService
 * by app and service name, sets host.licenseControlModel per test and checks the map returned for
 * each mode. Each test starts from a fresh empty host, so a test that sets no mode sees none.
 */
package kd.eafc.common.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;

import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.eafc.ebase.servicehelper.ServiceFactory;
import standin.Host;
import standin.Main;

/** The licence micro-service, reached as other apps reach it; the stand-in's licence service grants nothing. */
class EafcLicenseServiceTest {

    @BeforeEach
    void freshHost() throws Exception {
        Main.run(new JSONObject());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> hasLicense() {
        // The dispatcher returns Object, so the result is cast to the map the service answers
        // with.
        return (Map<String, Object>) DispatchServiceHelper.invokeBizService("eafc", "ebase", "EafcLicenseService", "hasEafcLicense");
    }

    @Test
    void kitModeWithoutEitherKitGroupIsRefusedWithTheProductMessage() {
        Host.set("host.licenseControlModel", "kit");
        Map<String, Object> expected = new HashMap<>();
        expected.put("hasLicense", false);
        expected.put("msg", "没有\"电子档案云\"许可，请联系管理员。");
        // Kit mode answers with both keys: hasLicense false and the product message.
        assertEquals(expected, hasLicense());
    }

    @Test
    void moduleModeAnswersWithTheGroupCheck() {
        Host.set("host.licenseControlModel", "module");
        Map<String, Object> result = hasLicense();
        assertEquals(false, result.get("hasLicense"));
        assertEquals("没有许可分组[EAFC]的许可", result.get("msg"));
    }

    @Test
    void anyOtherModeAnswersWithoutAVerdict() {
        // With no mode set the answer is an empty map, holding neither hasLicense nor msg.
        assertEquals(Collections.emptyMap(), hasLicense());
    }

    @Test
    void servicesAreSharedSingletonsAndUnknownNamesAreRefused() {
        // Two lookups by the same name give the same instance.
        assertSame(ServiceFactory.getService("EafcLicenseService"), ServiceFactory.getService("EafcLicenseService"));
        KDBizException e = assertThrows(KDBizException.class,
                () -> DispatchServiceHelper.invokeBizService("eafc", "ebase", "X", "hasEafcLicense"));
        // An unknown service name fails with a KDBizException whose message names it in brackets.
        assertEquals("[X]对应的服务实现未找到", e.getMessage());
    }
}
