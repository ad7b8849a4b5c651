/*
 * Each test starts a fresh host whose config maps the form key `eafc_deliver_list_prtpl` to
 * template number 1001. `NewPrintUtil` finds the template through that key and asks the host to
 * print. The host appends a line describing the call to `Host.recorded()`, and the tests check the
 * last such line.
 */
package kd.eafc.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;

import kd.bos.exception.KDBizException;
import kd.bos.print.core.service.PrtAttach;
import standin.Host;
import standin.Main;

/** Bills printed with a template found by its number, as a Chinese pdf, into the host's print files. */
class NewPrintUtilTest {

    @BeforeEach
    void freshHost() throws Exception {
        // `eafc_none_prtpl` has no config entry, so the second test's lookup fails.
        Main.run(JSON.parseObject("{\"config\": {\"print.template.eafc_deliver_list_prtpl\": \"1001\"}}"));
    }

    @Test
    void templateNumberPrintsTheBillAsChinesePdf() {
        PrtAttach.AttachDetail detail = NewPrintUtil.newPrint("eafc_deliver_list_prtpl", 5L);
        assertEquals("1001.pdf", detail.getFileName());
        List<String> recorded = Host.recorded();
        // The file path in the record must match the one handed back in the detail.
        assertEquals("print template 1001 (zh_CN, pdf) of [5] -> " + detail.getFilePath(), recorded.get(recorded.size() - 1));

        NewPrintUtil.batchNewPrintByIds("1001", Arrays.asList(5L, 6L));
        // The regex keeps only the "of [...] ->" part of the line, so this checks that both ids
        // went into one print call.
        assertEquals("of [5, 6] ->", Host.recorded().get(Host.recorded().size() - 1).replaceAll(".*\\) (of .* ->).*", "$1"));
    }

    @Test
    void unknownTemplateStopsBeforePrinting() {
        // The count is taken before the call, so an equal count afterwards proves that nothing was
        // printed.
        int recorded = Host.recorded().size();
        KDBizException e = assertThrows(KDBizException.class, () -> NewPrintUtil.newPrint("eafc_none_prtpl", 5L));
        assertEquals("打印模板不存在，模板id=eafc_none_prtpl", e.getMessage());
        assertEquals(recorded, Host.recorded().size());
    }
}
