/*
 * Form plugin for editing one global parameter that keeps the distributed eafc cache in step with
 * the form. Changing eafc_configvalue removes the cached entry for the current eafc_configkey,
 * using the same prefix as GlobalConfigListPlugin. Clicking eafc_cache_search shows the cached
 * value for that key as a notification. registerListener must hook up the click listeners for
 * itemClick to be called.
 */
package kd.eafc.base.formplugin;

import java.util.EventObject;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeSessionlessCache;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.control.Toolbar;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

/**
 *
 *全局参数设置页面插件
 *
 */
public class GlobleConfigFormPlugin extends AbstractFormPlugin {

	private static final String KEY_TEXTFIELD1 = "eafc_save";

	private static final String CONGIF_CACHE = "CONGIF:CACHE:";

	private static final Log LOG = LogFactory.getLog(GlobleConfigFormPlugin.class);

	private static final DistributeSessionlessCache CACHE = CacheFactory.getCommonCacheFactory()
			.getDistributeSessionlessCache("eafc");

	@Override
	public void registerListener(EventObject e) {
		super.registerListener(e);
		Toolbar toolbarAp = (Toolbar) this.getControl("eafc_toolbarap");
		if (toolbarAp != null) {
			toolbarAp.addItemClickListener(this);
		}
		this.addItemClickListeners("eafc_cache_search");
	}



	@Override
	public void propertyChanged(PropertyChangedArgs e) {

		String fieldKey = e.getProperty().getName();
		// Editing the value evicts the cached entry at once, so the cache no longer holds the
		// previous value for this key.
		if ("eafc_configvalue".equals(fieldKey)
				) {
			Object eafcConfigkey = this.getModel().getValue("eafc_configkey");
			if (eafcConfigkey != null) {
				LOG.info("删除缓存key:{}配置",eafcConfigkey);
				CACHE.remove(CONGIF_CACHE+ eafcConfigkey.toString());
			}
		}
	}
	@Override
	public void itemClick(ItemClickEvent evt) {
		super.itemClick(evt);
		String itemKey = evt.getItemKey();
		if (StringUtils.isEmpty(itemKey)) {
			return;
		}
		if ("eafc_cache_search".equals(itemKey)) {
			String configKey = (String)this.getModel().getValue("eafc_configkey");
			if (StringUtils.isNotBlank(configKey)) {
				// If nothing is cached under the key, the concatenation shows the text null after
				// the label.
				this.getView().showSuccessNotification(ResManager.loadKDString("缓存值为：","GlobleConfigFormPlugin_0","eafc-base")
						+ (String) CACHE.get(CONGIF_CACHE + configKey));
			}
		}
	}

}
