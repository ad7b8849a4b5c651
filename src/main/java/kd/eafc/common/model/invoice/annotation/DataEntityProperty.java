package kd.eafc.common.model.invoice.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 发票模型字段对应的实体属性，ConvertFieldUtil.getFieldRelation 在运行时读取
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DataEntityProperty {

    /**
     * 实体属性标识，如 serial_no
     */
    String value();
}
