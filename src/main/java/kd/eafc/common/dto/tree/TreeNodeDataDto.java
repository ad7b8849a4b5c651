/*
 * Holds the files under one tree node; the getter returns the live list, so callers can add files
 * through it.
 */
package kd.eafc.common.dto.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * 树节点数据：节点下的文件
 */
public class TreeNodeDataDto {

	/**
	 * 节点下的文件
	 */
	private List<NodeFileInfo> fileInfoList = new ArrayList<>();

	public List<NodeFileInfo> getFileInfoList() {
		return fileInfoList;
	}
}
