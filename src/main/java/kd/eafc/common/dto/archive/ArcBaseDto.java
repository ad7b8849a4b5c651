/*
 * Base node of the archive tree. The constructors fix the data id, the optional parent data id and
 * the loaded object. The tree builder sets uuid, parentId, businessType, relEnum and text
 * afterwards. Subclasses keep their children in HashSets, and because equals and hashCode are not
 * overridden, two nodes built for the same data id are both kept.
 */
package kd.eafc.common.dto.archive;

import java.io.Serializable;

import kd.bos.dataentity.entity.DynamicObject;
import kd.eafc.common.enumz.ArcBaseRelTypeEnum;

/**
 * 归档组合体节点：一条档案数据（凭证、单据、回单、发票或自定义业务数据）及其在关系树中的位置。
 * 相等性按对象本身判断，同一数据在不同父节点下的副本各自独立。
 */
public class ArcBaseDto implements Serializable {

    /**
     * 关联的父数据id（如凭证id、单据id），顶层数据为 0 或 null
     */
    private Long pid;

    /**
     * 数据id
     */
    private Long id;

    /**
     * 树节点唯一标识
     */
    private Long uuid;

    /**
     * 父节点的 uuid
     */
    private Long parentId;

    /**
     * 业务类型编码，如 PZ、DY、HD、FP 或自定义业务编码
     */
    private String businessType;

    /**
     * 与父数据的关联类型
     */
    private ArcBaseRelTypeEnum relEnum;

    /**
     * 显示文本
     */
    private String text;

    /**
     * 查询或加载出的数据对象
     */
    private DynamicObject queryObj;

    public ArcBaseDto(Long pid, Long id, DynamicObject queryObj) {
        this.pid = pid;
        this.id = id;
        this.queryObj = queryObj;
    }

    /**
     * Used for root nodes that have no parent data, so pid stays null.
     */
    public ArcBaseDto(Long id, DynamicObject queryObj) {
        this.id = id;
        this.queryObj = queryObj;
    }

    public Long getPid() {
        return pid;
    }

    public Long getId() {
        return id;
    }

    public Long getUuid() {
        return uuid;
    }

    /**
     * uuid and parentId link nodes independently of data ids, which lets the same data id appear
     * under several parents as separate nodes.
     */
    public void setUuid(Long uuid) {
        this.uuid = uuid;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public ArcBaseRelTypeEnum getRelEnum() {
        return relEnum;
    }

    public void setRelEnum(ArcBaseRelTypeEnum relEnum) {
        this.relEnum = relEnum;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * queryObj can be replaced after construction, for example once the full object has been
     * loaded; there is no getter for it here.
     */
    public void setQueryObj(DynamicObject queryObj) {
        this.queryObj = queryObj;
    }
}
