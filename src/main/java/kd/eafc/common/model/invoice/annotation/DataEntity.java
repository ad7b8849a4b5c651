package kd.eafc.common.model.invoice.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 发票模型对应的实体标识，ConvertFieldUtil.getDataEntity 在运行时读取
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DataEntity {

    /**
     * 实体标识，如 eafc_inv_ordinary
     */
    String value();
}
