package kd.eafc.common.interfaces;

/**
 * 标记接口：页面在左侧树页签上显示数据条数。
 */
public interface ITreeTabCount {
}
