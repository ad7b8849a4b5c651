/*
 * Returns an empty string for any arguments; neither the rule list nor the data object is read.
 */
package kd.eafc.common.util;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.eafc.common.dto.arcnumber.CustomArcNumDto;

public class CustomArcMetaGenUtil {


    /**
     * 暂未实现，固定返回空字符串
     * */
    public static String fillArcNumDtoData(List<CustomArcNumDto> needRule,DynamicObject data){


        return "";
    }


}
