/*
 * Obtains authorization variables, such as tokens, for one integration system. It loads that
 * system's authorization-interface record and builds a request URL plus a nested parameter map
 * from the record's tree entries. It can also compute a digest signature and write it into those
 * parameters, then sends an HTTP or SOAP request and copies values out of the JSON response by
 * dotted paths. The public entry points wrap this flow in a distributed lock and a distributed
 * cache, both keyed by tenant and system, so concurrent callers share one result. When the record
 * enables a second stage, the flow recurses once, passing the first stage's variables in as
 * external parameters and merging both results.
 */
package kd.eafc.common.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kd.bos.cache.CacheFactory;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dlock.DLock;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.eafc.common.util.HttpClientUtil;

/**
 * Token 管理服务：通过 systemId 读取授权配置，执行授权请求并按提取规则获取授权变量。
 */
public class ConnectorAuthTokenService {

    private static final Log LOGGER = LogFactory.getLog(ConnectorAuthTokenService.class);

    // ====== 数据实体与业务常量 ======
    private static final String DS_ENTITY = "eafc_im_ds";
    /**
     * Used only as a filter in loadAuthConfig, together with the system id, to select the
     * authorization-interface record among the records of entity DS_ENTITY.
     */
    private static final Long DS_TYPE_AUTH_ID = 1788458386451334144L; // 授权接口类型ID

    private static final String INTERFACE_TYPE_HTTP = "1";
    /**
     * Compared in sendRequest and sendHttpRequest: interface type "2" or protocol "soap" sends a
     * SOAP envelope, "rest/xml" switches a POST body to XML, and any other value falls through to
     * a JSON POST.
     */
    private static final String INTERFACE_TYPE_WEBSERVICE = "2";
    private static final String PROTOCOL_REST_JSON = "rest/json";
    private static final String PROTOCOL_REST_XML = "rest/xml";
    private static final String PROTOCOL_SOAP = "soap";

    // 授权方式
    private static final String AUTH_METHOD_OAUTH2 = "oAuth2";
    /**
     * Any auth method other than these two is treated as "no authorization", and executeAuthFlow
     * returns an empty map without sending a request.
     */
    private static final String AUTH_METHOD_CUSTOM_TOKEN = "customToken";

    // 变量替换正则
    private static final Pattern VARIABLE_PATTERN = Pattern.compile("\\{\\{(.+?)\\}\\}");

    // 缓存 Key
    private static final String CACHE_KEY_PREFIX = "eafc:%s:connector:auth:%s";
    /**
     * The cache lifetime written by the public methods is this value minus 60 seconds, floored at
     * 60, so entries live 7140 seconds with the default.
     */
    private static final int DEFAULT_TOKEN_EXPIRE_SECONDS = 7200;

    /**
     * The class keeps only static final fields, so the single shared instance returned by
     * getInstance carries no per-caller state.
     */
    private ConnectorAuthTokenService() {
    }

    private static final ConnectorAuthTokenService INSTANCE = new ConnectorAuthTokenService();

    public static ConnectorAuthTokenService getInstance() {
        return INSTANCE;
    }

    // ====== 公开 API ======

    /**
     * 获取授权变量：优先从分布式缓存取值，无缓存则执行授权请求。
     * 内部已加分布式锁防重复请求。
     */
    public Map<String, String> getAuthVariables(Object systemId, Map<String, String> externalParams) {
        // The returned empty map is immutable, the same as the other empty results of
        // executeAuthFlow.
        if (systemId == null) {
            LOGGER.warn("getAuthVariables: systemId 为空，跳过授权");
            return Collections.emptyMap();
        }

        String tenantId = RequestContext.get().getTenantId();
        // Example: tenant "t1" and system 100 give "eafc:t1:connector:auth:100". The lock name
        // appends ":lock", so the lock and the cache entry have the same tenant-and-system scope.
        String cacheKey = String.format(CACHE_KEY_PREFIX, tenantId, systemId);

        DLock dLock = DLock.create(cacheKey + ":lock");
        try {
            // The cache is read only after the lock is held. A caller that waited while another
            // caller ran the flow therefore finds the freshly cached value instead of sending a
            // second authorization request.
            dLock.lock();

            // 加锁后查缓存
            String cachedJson = CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache("eafc")
                    .get(cacheKey);
            if (cachedJson != null && !cachedJson.isEmpty()) {
                LOGGER.info("从缓存获取授权变量，systemId={}", systemId);
                // The cached text is the JSON written below, so it parses back into the same
                // name-to-value map.
                return JSON.parseObject(cachedJson, Map.class);
            }

            // 执行完整授权流程
            Map<String, String> variables = executeAuthFlow(systemId, externalParams, false);

            // 缓存结果
            if (!variables.isEmpty()) {
                // An empty result is never cached, so a failed authorization is retried on the
                // next call. Math.max keeps the lifetime at 60 seconds or more even if the expiry
                // drops below 120.
                int expireSeconds = getTokenExpireSeconds(systemId);
                CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache("eafc")
                        .put(cacheKey, JSON.toJSONString(variables), Math.max(expireSeconds - 60, 60));
            }

            return variables;
        } finally {
            // Releasing the lock in finally matters because the flow can throw, for example the
            // IllegalStateException from buildFullRequestUrl when the address is not configured.
            dLock.unlock();
        }
    }

    /**
     * 强制重新授权：跳过缓存，重新执行授权请求并覆盖缓存。内部已加分布式锁。
     */
    public Map<String, String> refreshAuthVariables(Object systemId, Map<String, String> externalParams) {
        // Uses the same cache key and lock as getAuthVariables, so a refresh and a normal read for
        // one tenant and system never run the flow at the same time.
        if (systemId == null) {
            return Collections.emptyMap();
        }

        String tenantId = RequestContext.get().getTenantId();
        String cacheKey = String.format(CACHE_KEY_PREFIX, tenantId, systemId);

        DLock dLock = DLock.create(cacheKey + ":lock");
        try {
            dLock.lock();

            // 跳过缓存，直接执行
            Map<String, String> variables = executeAuthFlow(systemId, externalParams, false);

            // Only a non-empty result overwrites the cache. An empty result leaves any existing
            // entry in place until it expires.
            if (!variables.isEmpty()) {
                int expireSeconds = getTokenExpireSeconds(systemId);
                CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache("eafc")
                        .put(cacheKey, JSON.toJSONString(variables), Math.max(expireSeconds - 60, 60));
            }

            return variables;
        } finally {
            dLock.unlock();
        }
    }

    /**
     * 将配置文本中的 {{变量名}} 替换为对应值。
     */
    public static String replaceVariables(String template, Map<String, String> variables) {
        // With nothing to substitute, the template is returned as it is, including null.
        if (template == null || template.isEmpty() || variables == null || variables.isEmpty()) {
            return template;
        }
        Matcher matcher = VARIABLE_PATTERN.matcher(template);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String varName = matcher.group(1);
            // Unknown names keep their whole placeholder. Example: "{{a}}-{{b}}" with {a=1}
            // becomes "1-{{b}}".
            String value = variables.getOrDefault(varName, matcher.group(0));
            // quoteReplacement makes "$" and "\" in a value literal text instead of group
            // references or escapes for appendReplacement.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(value));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    // ====== 核心执行流程 ======

    private Map<String, String> executeAuthFlow(Object systemId, Map<String, String> externalParams,
                                                 boolean isSecondAuth) {
        // isSecondAuth selects the path field, the parameter tree and the extraction entry. Step 8
        // recurses only when it is false and passes true, so the flow is at most two levels deep.
        String stage = isSecondAuth ? "二次授权" : "一次授权";
        LOGGER.info("[授权流程] 开始执行 {}: systemId={}, externalParams.keys={}",
                stage, systemId, externalParams == null ? "[]" : externalParams.keySet());

        // Step 1: 读取授权接口分录配置
        DynamicObject dsConfig = loadAuthConfig(systemId);
        if (dsConfig == null) {
            LOGGER.warn("[授权流程] 未找到授权接口配置，systemId={}", systemId);
            return Collections.emptyMap();
        }

        String interfaceType = safeString(dsConfig.get("eafc_interface_type"));
        String protocolType = safeString(dsConfig.get("protocol_type_radio_group"));
        String authMethod = safeString(dsConfig.get("auth_method_radio_group"));
        String requestMethod = safeString(dsConfig.get("eafc_request_type"));
        // 自定义校验，根据单选框【选择授权方式】中的值，选择具体的请求方式
        if (AUTH_METHOD_CUSTOM_TOKEN.equals(authMethod)) {
            // The custom-token request method replaces the general one only when it is filled in;
            // otherwise eafc_request_type stays in effect.
            String cusMethod = safeString(dsConfig.get("cus_token_request_method"));
            if (!cusMethod.isEmpty()) {
                requestMethod = cusMethod;
            }
        }
        LOGGER.info("[授权流程] 基础配置: systemId={}, interfaceType={}, protocolType={}, authMethod={}, requestMethod={}",
                systemId, interfaceType, protocolType, authMethod, requestMethod);

        // 无授权 → 直接返回空
        if (!AUTH_METHOD_OAUTH2.equals(authMethod) && !AUTH_METHOD_CUSTOM_TOKEN.equals(authMethod)) {
            LOGGER.info("[授权流程] 授权方式为无授权（authMethod={}），跳过授权接口调用", authMethod);
            return Collections.emptyMap();
        }

        // Step 2: 选定请求路径字段，组装请求 URL
        String pathField;
        // The second stage always uses token_second_interface. The first stage uses
        // cus_token_interface for customToken and eafc_request_url for oAuth2.
        if (isSecondAuth) {
            pathField = "token_second_interface";
        } else if (AUTH_METHOD_CUSTOM_TOKEN.equals(authMethod)) {
            pathField = "cus_token_interface";
        } else {
            pathField = "eafc_request_url";
        }
        String pathPart = safeString(dsConfig.get(pathField));
        LOGGER.info("[授权流程] 选定请求路径字段: pathField={}, pathPart={}", pathField, pathPart);
        // Any IllegalStateException thrown for a missing path, system, protocol or address is not
        // caught in this method and reaches the public caller.
        String requestUrl = buildFullRequestUrl(dsConfig, pathPart, pathField);

        // Step 3: 构建初始变量容器（注入外部参数，供 URL 模板替换使用）
        Map<String, String> urlVars = new LinkedHashMap<>();
        // The external parameters are copied into a new map, so the preset signature value added
        // below never changes the caller's map.
        if (externalParams != null) {
            urlVars.putAll(externalParams);
        }

        // URL 模板、签名与请求参数中的预设变量取同一时刻的值
        long presetNowMs = System.currentTimeMillis();
        // URL 模板中的签名变量处理
        DynamicObjectCollection sigEntryForUrl = dsConfig
                .getDynamicObjectCollection("signature_entryentity");
        // The first signature row whose name is a preset variable (timestamp, timestampMs, date)
        // supplies a value under the signature_key name. With signature_key "{{sign}}", a URL
        // containing "{{sign}}" then receives, for example, the current seconds. putIfAbsent lets
        // a caller-supplied value of the same name win.
        if (sigEntryForUrl != null) {
            String signatureKeyName = resolveSignatureKeyName(dsConfig);
            if (!signatureKeyName.isEmpty()) {
                for (DynamicObject row : sigEntryForUrl) {
                    String varName = safeString(row.get("signature_variable_name"));
                    String presetVal = resolvePresetSignatureVariable(varName, presetNowMs);
                    if (presetVal != null) {
                        urlVars.putIfAbsent(signatureKeyName, presetVal);
                        break;
                    }
                }
            }
        }

        // 替换 URL 中的 {{变量}}
        if (!urlVars.isEmpty() && requestUrl.contains("{{")) {
            String originalUrl = requestUrl;
            requestUrl = replaceVariables(requestUrl, urlVars);
            if (!originalUrl.equals(requestUrl)) {
                LOGGER.info("[授权流程] URL 模板变量替换: {} → {}", originalUrl, requestUrl);
            }
        }

        // Step 4: 构建请求参数
        Map<String, Object> requestParams;
        // The two stages read different tree entries and columns. Only the first stage appends the
        // OAuth2 grant_type.
        if (isSecondAuth) {
            requestParams = buildSecondRequestParams(dsConfig, externalParams);
        } else {
            requestParams = buildRequestParams(dsConfig, externalParams);
        }
        LOGGER.info("[授权流程] 请求参数组装完成: keys={}, size={}",
                requestParams == null ? "[]" : requestParams.keySet(),
                requestParams == null ? 0 : requestParams.size());

        // Step 5: 签名计算与注入（如果配置了签名）
        String signature = calculateSignature(dsConfig, requestParams, presetNowMs);
        // null means signing is disabled, not fully configured, has no enabled rows, uses an
        // unsupported algorithm or failed. In every such case the parameters are sent unsigned.
        if (signature != null) {
            LOGGER.info("[授权流程] 签名计算成功: {}", maskSignature(signature));
            applySignatureToParams(dsConfig, requestParams, signature, isSecondAuth, presetNowMs);
        } else {
            LOGGER.info("[授权流程] 未启用签名或签名计算返回为空，跳过签名注入");
        }

        // Step 6: 发送请求
        LOGGER.info("[授权流程] 准备发送请求: {} method={}, url={}, params.keys={}",
                stage, requestMethod, requestUrl, requestParams == null ? "[]" : requestParams.keySet());
        // sendRequest catches every exception and returns null, so transport failures end in the
        // empty-map return just below.
        String response = sendRequest(interfaceType, protocolType, requestUrl, requestMethod,
                requestParams, dsConfig);
        if (response == null || response.isEmpty()) {
            LOGGER.error("[授权流程] 授权请求返回为空，systemId={}, url={}", systemId, requestUrl);
            return Collections.emptyMap();
        }
        // 响应中含授权凭据，仅打印掩码后的内容
        LOGGER.info("[授权流程] 授权请求响应（len={}）: {}", response.length(), maskSignature(response));

        // Step 7: 解析响应，提取授权变量
        Map<String, String> variables;
        // extractVariablesFromResponse looks for a "2" in the entry key to decide whether to read
        // the "...2" columns, so these two literal keys must keep that distinction.
        if (isSecondAuth) {
            variables = extractVariablesFromResponse(response, dsConfig,
                    "rule_extracte_entryentit2");
        } else {
            variables = extractVariablesFromResponse(response, dsConfig,
                    "rule_extracte_entryentity");
        }
        LOGGER.info("[授权流程] {} 变量提取完成: variables.keys={}, size={}",
                stage, variables == null ? "[]" : variables.keySet(),
                variables == null ? 0 : variables.size());

        // Step 8: 二次授权处理
        if (!isSecondAuth && isSecondAuthEnabled(dsConfig, authMethod)) {
            LOGGER.info("[授权流程] 检测到需执行二次授权，systemId={}", systemId);
            // 合并一次授权提取的变量 + 外部参数
            Map<String, String> mergedParams = new HashMap<>();
            if (externalParams != null) {
                mergedParams.putAll(externalParams);
            }
            // The first stage's variables are added after the external parameters, so an extracted
            // value replaces an external parameter that has the same name.
            mergedParams.putAll(variables);

            Map<String, String> secondVariables = executeAuthFlow(systemId, mergedParams, true);
            // On this path, variables is the mutable LinkedHashMap built by
            // extractVariablesFromResponse. Second-stage values replace first-stage values that
            // have the same name.
            variables.putAll(secondVariables);
        }

        LOGGER.info("[授权流程] {} 执行完成: 返回变量数量={}", stage, variables == null ? 0 : variables.size());
        return variables;
    }

    // ====== Step 1: 读取授权接口配置 ======

    private DynamicObject loadAuthConfig(Object systemId) {
        // Every field or entry column read later from dsConfig is listed in buildSelectFields, so
        // a new field read anywhere in this class must be added there too.
        List<String> selectFields = buildSelectFields();
        DynamicObject[] dsArr = BusinessDataServiceHelper.load(
                DS_ENTITY,
                String.join(",", selectFields),
                new QFilter[]{
                        new QFilter("group", "=", systemId),
                        new QFilter("eafc_im_dstype", "=", DS_TYPE_AUTH_ID)
                });
        // When several records match, only the first returned one is used. When none match, the
        // flow logs a warning and returns an empty map.
        return (dsArr == null || dsArr.length == 0) ? null : dsArr[0];
    }

    private List<String> buildSelectFields() {
        // The list is joined with commas into the select clause. Entry columns use the
        // "entry.column" form, which is how the entries read later through
        // getDynamicObjectCollection get loaded.
        List<String> fields = new ArrayList<>(16);  // 预设容量
        fields.add("id");
        fields.add("eafc_interface_type");
        fields.add("eafc_request_type");
        fields.add("eafc_request_url");
        fields.add("group");
        fields.add("eafc_soap_type");
        fields.add("eafc_ws_namespace");
        fields.add("eafc_ws_method");
        fields.add("eafc_soap_action");
        fields.add("protocol_type_radio_group");
        fields.add("auth_method_radio_group");
        fields.add("grant_type");
        fields.add("cus_token_interface");
        fields.add("cus_token_request_method");
        fields.add("cus_token_second_auth");
        fields.add("token_second_interface");
        fields.add("startup_signature");
        fields.add("signature_algorithm");
        fields.add("signature_key");
        fields.add("eafc_entryentity_in.id");
        fields.add("eafc_entryentity_in.eafc_req_param_name");
        fields.add("eafc_entryentity_in.eafc_req_param_type");
        fields.add("eafc_entryentity_in.eafc_req_ds_param_name");
        fields.add("eafc_entryentity_in.eafc_default_value");
        fields.add("eafc_entryentity_in.req_parententryid");
        fields.add("eafc_entryentity_in.seq");
        fields.add("second_treeentryentity.id");
        fields.add("second_treeentryentity.second_parameter_name");
        fields.add("second_treeentryentity.second_field_type");
        fields.add("second_treeentryentity.second_datasource_field");
        fields.add("second_treeentryentity.second_default_value");
        fields.add("second_treeentryentity.pid");
        fields.add("second_treeentryentity.seq");
        fields.add("signature_entryentity.signature_variable_name");
        fields.add("signature_entryentity.signature_explanation");
        fields.add("signature_entryentity.signature_enable");
        fields.add("signature_entryentity.seq");
        fields.add("rule_extracte_entryentity.rule_extracted_field");
        fields.add("rule_extracte_entryentity.rule_extracted_transform");
        fields.add("rule_extracte_entryentity.rule_extracted_variable");
        fields.add("rule_extracte_entryentity.seq");
        fields.add("rule_extracte_entryentit2.rule_extracted_field2");
        fields.add("rule_extracte_entryentit2.rule_extracted_transform2");
        fields.add("rule_extracte_entryentit2.rule_extracted_variable2");
        fields.add("rule_extracte_entryentit2.seq");
        return fields;
    }

    // ====== Step 4: 构建请求参数（树形分录 → JSON 递归） ======

    /**
     * 将分录行组装为嵌套 Map 结构，叶子节点值做变量替换和类型处理。
     */
    private Map<String, Object> buildRequestParams(DynamicObject dsConfig,
                                                    Map<String, String> externalParams) {
        DynamicObjectCollection entryIn = dsConfig
                .getDynamicObjectCollection("eafc_entryentity_in");
        // Without parameter rows, the body holds at most grant_type, and only for oAuth2.
        if (entryIn == null || entryIn.isEmpty()) {
            // 无分录，返回空参数
            Map<String, Object> params = new LinkedHashMap<>();
            // 补充 OAuth2 grant_type
            String authMethod = safeString(dsConfig.get("auth_method_radio_group"));
            if (AUTH_METHOD_OAUTH2.equals(authMethod)) {
                appendOAuth2Params(dsConfig, params);
            }
            return params;
        }

        // 排序并构建树
        List<DynamicObject> sortedRows = new ArrayList<>(entryIn);
        // Sorting by seq before grouping keeps each parent's children in configured order. The
        // LinkedHashMaps carry that order into the JSON, XML or query output.
        sortedRows.sort((a, b) -> Integer.compare(
                toSeq(a.get("seq")),
                toSeq(b.get("seq"))));

        Map<Long, DynamicObject> idToRow = new LinkedHashMap<>(16);
        Map<Long, List<DynamicObject>> parentIdToChildren = new LinkedHashMap<>();

        for (DynamicObject row : sortedRows) {
            long rowId = toLong(row.get("id"));
            // A row whose parent id is missing or not numeric maps to 0, the root key used below,
            // so it becomes a top-level parameter.
            long parentId = toLong(row.get("req_parententryid"));
            idToRow.put(rowId, row);
            parentIdToChildren.computeIfAbsent(parentId, k -> new ArrayList<>()).add(row);
        }

        // 递归构建 JSON 树
        Map<String, Object> params = buildTreeJson(0L, parentIdToChildren, idToRow, externalParams);

        // OAuth2 补充参数
        String authMethod = safeString(dsConfig.get("auth_method_radio_group"));
        // appendOAuth2Params uses putIfAbsent, so a grant_type row already in the tree keeps its
        // own value.
        if (AUTH_METHOD_OAUTH2.equals(authMethod)) {
            appendOAuth2Params(dsConfig, params);
        }
        return params;
    }

    /**
     * Recursively turns the children of parentId into an ordered map. A child with its own
     * children becomes a nested map, and every other child becomes a resolved leaf value. A row
     * whose key comes out empty is skipped together with its whole subtree.
     */
    private Map<String, Object> buildTreeJson(long parentId,
                                               Map<Long, List<DynamicObject>> parentIdToChildren,
                                               Map<Long, DynamicObject> idToRow,
                                               Map<String, String> externalParams) {
        Map<String, Object> result = new LinkedHashMap<>();
        List<DynamicObject> children = parentIdToChildren.get(parentId);
        if (children == null || children.isEmpty()) {
            return result;
        }

        for (DynamicObject row : children) {
            long rowId = toLong(row.get("id"));
            String paramName = safeString(row.get("eafc_req_param_name"));
            String dsFieldName = safeString(row.get("eafc_req_ds_param_name"));

            // JSON Key 优先级：显式配置的 eafc_req_ds_param_name（固定字段名）
            // > eafc_req_param_name（变量/缺省键名）
            // 例外：当 eafc_req_ds_param_name 配置的是 {{xxx}} 变量模板时，视为该字段未显式
            // 配置，回退使用 eafc_req_param_name 作为 JSON Key，避免返回含 {{}} 的非法 key。
            boolean dsFieldIsTemplate = !dsFieldName.isEmpty()
                    && VARIABLE_PATTERN.matcher(dsFieldName).matches();
            // Example: data-source field "client_id" with parameter name "appId" gives key
            // "client_id". A data-source field of "{{token}}", or an empty one, gives key "appId".
            String jsonKey = (!dsFieldName.isEmpty() && !dsFieldIsTemplate)
                    ? dsFieldName
                    : paramName;
            if (jsonKey.isEmpty()) {
                continue;
            }

            List<DynamicObject> subChildren = parentIdToChildren.get(rowId);
            // A row that has children always becomes a nested object, and its own default value is
            // ignored.
            if (subChildren != null && !subChildren.isEmpty()) {
                // 父节点：递归构建子对象
                result.put(jsonKey, buildTreeJson(rowId, parentIdToChildren, idToRow, externalParams));
            } else {
                // 叶子节点：解析值（变量替换 + 类型转换）
                Object value = resolveLeafValue(row, externalParams);
                // When two sibling rows resolve to the same key, the later row in seq order
                // overwrites the earlier one.
                result.put(jsonKey, value);
            }
        }
        return result;
    }

    private Object resolveLeafValue(DynamicObject row, Map<String, String> externalParams) {
        String paramName = safeString(row.get("eafc_req_param_name"));
        String dsFieldName = safeString(row.get("eafc_req_ds_param_name"));
        String defaultValue = safeString(row.get("eafc_default_value"));
        String paramType = safeString(row.get("eafc_req_param_type"));

        // 优先级：eafc_req_ds_param_name (作为外部参数key) > eafc_req_param_name > eafc_default_value
        String value;
        // Example: a row with data-source field "appKey", parameter name "key" and default "abc"
        // gives "x" for externals {appKey=x}, "y" for {key=y}, and "abc" when neither key is
        // present.
        if (!dsFieldName.isEmpty() && externalParams != null && externalParams.containsKey(dsFieldName)) {
            value = externalParams.get(dsFieldName);
        } else if (externalParams != null && externalParams.containsKey(paramName)) {
            value = externalParams.get(paramName);
        } else {
            value = defaultValue;
        }

        // 替换默认值中的 {{变量}}
        if (value != null && value.contains("{{") && externalParams != null) {
            // Placeholders are filled from the external parameters only. Example: default "Bearer
            // {{token}}" with token=t1 gives "Bearer t1", and unknown names stay as "{{name}}".
            value = replaceVariables(value, externalParams);
        }

        // 类型转换：int 类型尝试转为整数，失败则保留原值
        if ("int".equals(paramType) || "2".equals(paramType)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return value;
            }
        }
        return value;
    }

    /**
     * 二次授权参数构建（字段映射与第一次授权不同）。
     */
    private Map<String, Object> buildSecondRequestParams(DynamicObject dsConfig,
                                                          Map<String, String> externalParams) {
        // Mirrors buildRequestParams over second_treeentryentity, linking rows through pid instead
        // of req_parententryid and reading the second_* columns. No grant_type is appended for the
        // second stage.
        DynamicObjectCollection secondEntry = dsConfig
                .getDynamicObjectCollection("second_treeentryentity");
        if (secondEntry == null || secondEntry.isEmpty()) {
            return new LinkedHashMap<>();
        }

        List<DynamicObject> sortedRows = new ArrayList<>(secondEntry);
        sortedRows.sort((a, b) -> Integer.compare(toSeq(a.get("seq")), toSeq(b.get("seq"))));

        // 构建树（第二次授权用 pid 关联）
        Map<Long, DynamicObject> idToRow = new LinkedHashMap<>(16);
        Map<Long, List<DynamicObject>> pidToChildren = new LinkedHashMap<>();

        for (DynamicObject row : sortedRows) {
            long rowId = toLong(row.get("id"));
            long pid = toLong(row.get("pid"));
            idToRow.put(rowId, row);
            pidToChildren.computeIfAbsent(pid, k -> new ArrayList<>()).add(row);
        }

        return buildSecondTreeJson(0L, pidToChildren, idToRow, externalParams);
    }

    /**
     * Same recursion and key rule as buildTreeJson, using the second-stage column names.
     */
    private Map<String, Object> buildSecondTreeJson(long parentId,
                                                     Map<Long, List<DynamicObject>> pidToChildren,
                                                     Map<Long, DynamicObject> idToRow,
                                                     Map<String, String> externalParams) {
        Map<String, Object> result = new LinkedHashMap<>();
        List<DynamicObject> children = pidToChildren.get(parentId);
        if (children == null || children.isEmpty()) {
            return result;
        }

        for (DynamicObject row : children) {
            long rowId = toLong(row.get("id"));
            String paramName = safeString(row.get("second_parameter_name"));
            String dsFieldName = safeString(row.get("second_datasource_field"));

            // 同 buildTreeJson：second_datasource_field 若为 {{xxx}} 模板，视为未显式配置，
            // 回退使用 second_parameter_name 作为 JSON Key。
            boolean dsFieldIsTemplate = !dsFieldName.isEmpty()
                    && VARIABLE_PATTERN.matcher(dsFieldName).matches();
            String jsonKey = (!dsFieldName.isEmpty() && !dsFieldIsTemplate)
                    ? dsFieldName
                    : paramName;
            if (jsonKey.isEmpty()) {
                continue;
            }

            List<DynamicObject> subChildren = pidToChildren.get(rowId);
            if (subChildren != null && !subChildren.isEmpty()) {
                result.put(jsonKey, buildSecondTreeJson(rowId, pidToChildren, idToRow, externalParams));
            } else {
                Object value = resolveSecondLeafValue(row, externalParams);
                result.put(jsonKey, value);
            }
        }
        return result;
    }

    /**
     * Same lookup order, placeholder filling and integer conversion as resolveLeafValue, using the
     * second-stage columns.
     */
    private Object resolveSecondLeafValue(DynamicObject row, Map<String, String> externalParams) {
        String paramName = safeString(row.get("second_parameter_name"));
        String dsFieldName = safeString(row.get("second_datasource_field"));
        String defaultValue = safeString(row.get("second_default_value"));
        String paramType = safeString(row.get("second_field_type"));

        String value;
        if (!dsFieldName.isEmpty() && externalParams != null && externalParams.containsKey(dsFieldName)) {
            value = externalParams.get(dsFieldName);
        } else if (externalParams != null && externalParams.containsKey(paramName)) {
            value = externalParams.get(paramName);
        } else {
            value = defaultValue;
        }

        if (value != null && value.contains("{{") && externalParams != null) {
            value = replaceVariables(value, externalParams);
        }

        if ("int".equals(paramType) || "2".equals(paramType)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return value;
            }
        }
        return value;
    }

    /**
     * Adds grant_type only when it is configured and no parameter of that name already exists.
     */
    private void appendOAuth2Params(DynamicObject dsConfig, Map<String, Object> params) {
        String grantType = safeString(dsConfig.get("grant_type"));
        if (!grantType.isEmpty()) {
            params.putIfAbsent("grant_type", grantType);
        }
    }

    // ====== Step 5: 签名计算 ======

    /**
     * 根据配置计算请求签名。
     *
     * @return 签名字符串，未启用或算法不支持时返回 null
     */
    private String calculateSignature(DynamicObject dsConfig, Map<String, Object> requestParams, long presetNowMs) {
        // 签名未启用 → 跳过
        Object startupVal = dsConfig.get("startup_signature");
        // Accepts Boolean true or any value whose string form is exactly "true". The match is
        // case-sensitive, so "TRUE" counts as disabled.
        boolean signatureEnabled = Boolean.TRUE.equals(startupVal) || "true".equals(String.valueOf(startupVal));
        if (!signatureEnabled) {
            LOGGER.info("[签名计算] startup_signature={}, 签名未启用，跳过", startupVal);
            return null;
        }

        String algorithm = safeString(dsConfig.get("signature_algorithm"));
        String signatureKeyName = safeString(dsConfig.get("signature_key"));
        // Only emptiness is checked here. Whether the value has the "{{key}}" form is decided
        // later by resolveSignatureKeyName and isSignatureVariable.
        if (signatureKeyName.isEmpty()) {
            LOGGER.warn("签名已启用但 signature_key 为空，跳过签名计算");
            return null;
        }

        // 读取签名分录，获取变量名列表
        DynamicObjectCollection sigEntry = dsConfig
                .getDynamicObjectCollection("signature_entryentity");
        if (sigEntry == null || sigEntry.isEmpty()) {
            LOGGER.info("[签名计算] signature_entryentity 为空(size={})，跳过",
                    sigEntry == null ? "null" : sigEntry.size());
            return null;
        }

        // 按序聚合签名源串
        List<DynamicObject> sortedRows = new ArrayList<>(sigEntry);
        // The source string is concatenated in ascending seq order, so reordering rows changes the
        // signature.
        sortedRows.sort(Comparator.comparingInt(a -> toSeq(a.get("seq"))));

        StringBuilder sourceText = new StringBuilder();
        int enabledCount = 0;
        for (DynamicObject row : sortedRows) {
            Object enableVal = row.get("signature_enable");
            // Example: enabled rows "appId123" (seq 1) and "timestamp" (seq 2) at nowMs 5000 give
            // the source "appId1235". Disabled rows add nothing.
            boolean enabled = Boolean.TRUE.equals(enableVal) || "true".equals(String.valueOf(enableVal));
            if (!enabled) {
                continue;
            }
            enabledCount++;
            String varName = safeString(row.get("signature_variable_name"));
            // 预设变量取实时值，普通变量原样拼接
            String presetValue = resolvePresetSignatureVariable(varName, presetNowMs);
            if (presetValue != null) {
                sourceText.append(presetValue);
            } else {
                sourceText.append(varName);
            }
        }

        if (enabledCount == 0) {
            LOGGER.info("[签名计算] 签名分录中无启用变量，跳过签名计算");
            return null;
        }

        // 根据算法计算
        try {
            // computeSignature returns null for an algorithm it does not match. Exceptions from
            // the JCA are logged and also turned into null, so signing failures never stop the
            // request.
            String result = computeSignature(algorithm, sourceText.toString());
            if (result == null) {
                LOGGER.warn("不支持的签名算法: {}，跳过签名", algorithm);
            }
            return result;
        } catch (Exception e) {
            LOGGER.error("签名计算失败: {}", e.getMessage(), e);
            return null;
        }
    }

    /**
     * Matching is case-insensitive. Names containing "SHA256" or "SHA-256" are checked first, then
     * "SHA1" or "SHA-1", while "MD5" must match exactly. Digests come back as lowercase hex: 64,
     * 40 and 32 characters respectively.
     */
    private static String computeSignature(String algorithm, String text) throws Exception {
        if (algorithm == null) {
            return null;
        }
        String upper = algorithm.toUpperCase();
        byte[] textBytes = text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);

        // SHA-256
        if (upper.contains("SHA256") || upper.contains("SHA-256")) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return bytesToHex(digest.digest(textBytes));
        }
        // SHA-1
        if (upper.contains("SHA1") || upper.contains("SHA-1")) {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            return bytesToHex(digest.digest(textBytes));
        }
        // MD5
        if ("MD5".equals(upper)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return bytesToHex(digest.digest(textBytes));
        }
        // AES-GCM
        if ("AES".equals(upper)) {
            byte[] aesKey = normalizeAesKey(textBytes, 16);
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(128, iv));
            byte[] encrypted = cipher.doFinal(textBytes);

            byte[] result = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, result, 0, iv.length);
            System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
            return bytesToHex(result);
        }

        return null;
    }

    /**
     * Returns src itself when it already has the requested length. Otherwise it returns a new
     * array cut or zero-padded to size: 20 bytes keep the first 16, and 5 bytes get 11 trailing
     * zero bytes.
     */
    private static byte[] normalizeAesKey(byte[] src, int size) {
        if (src != null && src.length == size) {
            return src;
        }
        byte[] dst = new byte[size];
        if (src != null) {
            System.arraycopy(src, 0, dst, 0, Math.min(src.length, size));
        }
        return dst;
    }

    /**
     * 解析 signature_key 存储的变量名并归一化。
     *
     * 存储约定：用户应填写 {@code {{key}}} 双花括号格式（如 {{signature}}）。
     * 未使用该格式的裸名（如 signature）视为未配置，返回空串。
     * 解析后 key 用作请求参数名。
     *
     * @param dsConfig 数据源配置
     * @return 签名写入请求参数的 key 名；signature_key 为空或非 {{key}} 格式时返回空串
     */
    private String resolveSignatureKeyName(DynamicObject dsConfig) {
        // Examples: "{{ sign }}" gives "sign" and "sign" gives "". "{{}}" and "{{ }}" also give
        // "", the first through the length check and the second after the inner trim.
        String raw = safeString(dsConfig.get("signature_key"));
        if (raw.isEmpty()) {
            return raw;
        }
        String trimmed = raw.trim();
        // 解析 {{key}} 格式
        if (trimmed.startsWith("{{") && trimmed.endsWith("}}") && trimmed.length() > 4) {
            return trimmed.substring(2, trimmed.length() - 2).trim();
        }
        // 不带 {{}} 的裸名视为未配置
        return "";
    }

    /**
     * 计算预设签名变量的实时值。当签名分录的 signature_variable_name 匹配预设变量名时，
     * 返回对应的当前时间值，用于签名计算；非预设变量返回 null（签名分录里的变量
     * 名会原样参与签名）。
     *
     * 支持的预设变量：
     * <ul>
     *   <li>{@code timestamp} — 当前时间戳秒，{@code System.currentTimeMillis()/1000}</li>
     *   <li>{@code timestampMs} — 当前时间戳毫秒，{@code System.currentTimeMillis()}</li>
     *   <li>{@code date} — 当前日期，格式 {@code yyyyMMdd}（8 位）</li>
     * </ul>
     */
    public static String resolvePresetSignatureVariable(String varName) {
        // Uses the current time at each call. Code that needs several preset values to agree
        // within one request uses the overload that takes nowMs.
        return resolvePresetSignatureVariable(varName, System.currentTimeMillis());
    }

    /**
     * 按给定时刻 nowMs（毫秒）计算预设签名变量，同一次请求各处取同一时刻，签名与请求中的值一致。
     */
    private static String resolvePresetSignatureVariable(String varName, long nowMs) {
        if (varName == null || varName.isEmpty()) {
            return null;
        }
        switch (varName) {
            case "timestamp":
                // Seconds come from integer division, so nowMs 5999 gives "5".
                return String.valueOf(nowMs / 1000L);
            case "timestampMs":
                return String.valueOf(nowMs);
            case "date":
                // Formats in the JVM default time zone. A new SimpleDateFormat is created per call
                // because instances of that class are not thread-safe.
                return new SimpleDateFormat("yyyyMMdd").format(new Date(nowMs));
            default:
                return null;
        }
    }

    /**
     * 将签名写入请求参数 JSON Key。
     *
     * 在当前阶段的请求参数分录（一次授权为 eafc_entryentity_in，二次授权为 second_treeentryentity）
     * 中查找默认值为签名变量引用的行，按该行构建请求参数时的 JSON Key 在 requestParams（含嵌套层级）中写入签名值。
     * 之后若签名分录含预设变量，再以 signature_key 解析出的 key 写入预设变量值。
     *
     * @param dsConfig       授权配置
     * @param requestParams  已构建好的请求参数 Map
     * @param signature      签名值
     * @param isSecondAuth   为 true 表示当前处于第二次授权流程。
     * @param presetNowMs    预设变量取值时刻（毫秒），与签名计算所用相同
     */
    private void applySignatureToParams(DynamicObject dsConfig, Map<String, Object> requestParams,
                                         String signature, boolean isSecondAuth, long presetNowMs) {
        // The entry and column names are switched by stage, so the lookup reads the same rows and
        // columns that built requestParams.
        String stage = isSecondAuth ? "second_treeentryentity" : "eafc_entryentity_in";
        final String signatureEntryKey = isSecondAuth ? "second_treeentryentity" : "eafc_entryentity_in";
        final String signatureParamNameKey = isSecondAuth ? "second_parameter_name" : "eafc_req_param_name";
        final String signatureDefaultValueKey = isSecondAuth ? "second_default_value" : "eafc_default_value";
        final String signatureDsFieldKey = isSecondAuth ? "second_datasource_field" : "eafc_req_ds_param_name";
        DynamicObjectCollection entry = dsConfig.getDynamicObjectCollection(signatureEntryKey);
        if (entry == null || entry.isEmpty()) {
            LOGGER.info("[签名注入] {} 分录为空，未执行签名注入", stage);
            return;
        }
        int matchedCount = 0;
        for (DynamicObject row : entry) {
            // A row is injected only when its default value is a "{{key}}" reference accepted by
            // isSignatureVariable. Rows with any other default value are skipped.
            String paramName = safeString(row.get(signatureParamNameKey));
            // 请求参数格式：默认值与签名字段的对应关系（默认值存放签名字段）
            String defaultValue = safeString(row.get(signatureDefaultValueKey));
            // isSignatureVariable 会把变量值解析为签名变量别名
            if (!isSignatureVariable(dsConfig, defaultValue)) {
                continue;
            }
            // 请求参数中按构建时的 JSON Key 找到该行，签名值替换：同 buildTreeJson，显式配置的数据源字段名优先，
            // {{xxx}} 模板或未配置时用参数名
            String dsFieldName = safeString(row.get(signatureDsFieldKey));
            // Derives the key by the same rule as buildTreeJson, which is needed so the lookup
            // finds the key the builder actually wrote.
            String jsonKey = (!dsFieldName.isEmpty() && !VARIABLE_PATTERN.matcher(dsFieldName).matches())
                    ? dsFieldName
                    : paramName;
            // setNestedValue writes to the first key of that name it finds, so a name used in two
            // branches receives the signature only once. matchedCount counts matching rows whether
            // or not the write succeeded.
            boolean written = setNestedValue(requestParams, jsonKey, signature);
            matchedCount++;
            String maskedSignature = maskSignature(signature);
            if (written) {
                LOGGER.info("[签名注入] {} 命中并写入: defaultValue={}, jsonKey={}, signature={}",
                        stage, defaultValue, jsonKey, maskedSignature);
            } else {
                // 嵌套未命中递归 setNestedValue 已尝试按 key 名查找，未找到不再顶层强制写入
                LOGGER.warn("[签名注入] {} 命中但未在 requestParams 中找到对应 key，写入失败: "
                                + "defaultValue={}, jsonKey={}, signature={}",
                        stage, defaultValue, jsonKey, maskedSignature);
            }
        }
        if (matchedCount == 0) {
            LOGGER.info("[签名注入] {} 未命中任何签名变量引用（需在默认值中配置 {{xxx}} 双花括号格式）",
                    stage);
        }
        // 预设变量（timestamp / timestampMs / date）：以 signature_key 解析出的 key 写入请求参数
        // 使用 putIfAbsent，若已存在同名参数则不覆盖
        DynamicObjectCollection sigEntry2 = dsConfig
                .getDynamicObjectCollection("signature_entryentity");
        // The preset value goes only to the top level and never replaces an existing key. Example:
        // with signature_key "{{signature}}" and the signature already written under "signature",
        // the timestamp is not added.
        if (sigEntry2 != null) {
            String signatureKeyName = resolveSignatureKeyName(dsConfig);
            boolean hasPresetVar = false;
            String presetValue = null;
            for (DynamicObject row : sigEntry2) {
                String varName = safeString(row.get("signature_variable_name"));
                String presetVal = resolvePresetSignatureVariable(varName, presetNowMs);
                if (presetVal != null) {
                    hasPresetVar = true;
                    presetValue = presetVal;
                    break;
                }
            }
            if (hasPresetVar && !signatureKeyName.isEmpty()) {
                // presetValue comes from the same nowMs as the signature source and the URL
                // variables, so all three carry one instant.
                requestParams.putIfAbsent(signatureKeyName, presetValue);
                LOGGER.info("[签名注入] 预设变量写入请求参数: signature_key={}, value={}",
                        signatureKeyName, presetValue);
            }
        }
    }

    /**
     * 判断 fieldName 是否是签名变量引用。
     *
     * 约定：
     * - 签名变量引用必须被 {{}} 双花括号包裹；
     * - 变量引用按字面量与 signature_key 解析后的 key（如 {@code signature}）做精确匹配；
     * - 完全不带 {{}} 的字符串不视为签名变量引用，原样保留。
     *
     * @param dsConfig  授权配置（用于读取 signature_key）
     * @param fieldName 默认值字段值
     * @return true 表示该行应被注入签名
     */
    private boolean isSignatureVariable(DynamicObject dsConfig, String fieldName) {
        // Examples with signature_key "{{sign}}": "{{sign}}" and " {{ sign }} " return true, while
        // "{{signature}}" and "sign" return false. With a bare signature_key, only "{{signature}}"
        // is accepted.
        if (fieldName == null) {
            return false;
        }
        String trimmed = fieldName.trim();
        if (trimmed.isEmpty()) {
            return false;
        }
        if (!(trimmed.startsWith("{{") && trimmed.endsWith("}}") && trimmed.length() > 4)) {
            return false;
        }
        String varRef = trimmed.substring(2, trimmed.length() - 2).trim();
        if (varRef.isEmpty()) {
            return false;
        }
        // 优先按 signature_key 解析后的 key 名精确匹配（signature_key={{signature}} → key=signature）
        String signatureKeyName = resolveSignatureKeyName(dsConfig);
        if (!signatureKeyName.isEmpty()) {
            return varRef.equals(signatureKeyName);
        }
        // 兜底：signature_key 未解析出 key 时降级为常用别名
        return "signature".equals(varRef);
    }

    /**
     * 在嵌套 Map 中按 key 名查找并设置值：先查当前层级，再递归查找子 Map。
     */
    @SuppressWarnings("unchecked")
    private boolean setNestedValue(Map<String, Object> params, String key, String value) {
        // 直接 key 名匹配
        if (params.containsKey(key)) {
            // The parameter maps are LinkedHashMaps built in this class, so they can be changed in
            // place here.
            params.put(key, value);
            return true;
        }
        // 递归查找嵌套结构
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Nested maps are searched depth-first in insertion order, and the first match ends
            // the search. Values that are not maps are not descended into.
            if (entry.getValue() instanceof Map) {
                Map<String, Object> subMap = (Map<String, Object>) entry.getValue();
                if (setNestedValue(subMap, key, value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 签名值掩码：保留前4后4字符，中间用 *** 替换，隐藏签名敏感内容但保留长度信息便于定位问题。
     * 长度不超过 8 字符的签名整体用 *** 替换。
     * @param signature 原始签名串
     * @return 掩码后字符串，null 返回 "null"
     */
    private static String maskSignature(String signature) {
        // Also used to log whole response and request bodies. Examples: "abcdefghij" gives
        // "abcd***ghij(len=10)" and "abc" gives "***(len=3)".
        if (signature == null) {
            return "null";
        }
        int len = signature.length();
        if (len <= 8) {
            return "***(len=" + len + ")";
        }
        return signature.substring(0, 4) + "***" + signature.substring(len - 4) + "(len=" + len + ")";
    }

    /**
     * 把授权接口配置的路径拼成请求地址。
     *
     * 规则：
     *  1. 路径已带 http:// 或 https://  → 原样返回
     *  2. 其它情况，从关联的 eafc_im_system 取协议/地址/端口，按以下格式拼接：
     *       {protocol}://{ip}:{port}{path}
     *     - eafc_http_protocol：1(HTTP) / 2(HTTPS)
     *     - eafc_port 为 0 时省略冒号+端口段
     *     - 路径前补上 '/'
     *  3. ip 或 protocol 为空 → 抛 IllegalStateException 提示配置缺失
     */
    private String buildFullRequestUrl(DynamicObject dsConfig, String path, String pathFieldName) {
        // A blank path stops the flow with an exception that names the configuration field.
        if (path == null || path.trim().isEmpty()) {
            throw new IllegalStateException("请求地址未配置：字段 " + pathFieldName + " 为空，请检查授权接口配置。");
        }
        String trimmedPath = path.trim();

        // 规则 1：路径已带 http:// 或 https://，直接返回
        String lower = trimmedPath.toLowerCase();
        // A path that already has a scheme, in any letter case, is used as it is and needs no
        // linked system record.
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            return trimmedPath;
        }

        // 规则 2：拼装 {protocol}://{ip}:{port}{path}
        DynamicObject group = dsConfig.getDynamicObject("group");
        if (group == null) {
            throw new IllegalStateException("授权接口未关联集成系统，无法拼接请求地址。");
        }
        // The linked group reference is read only for its primary key, and the full system record
        // is loaded from eafc_im_system to get the protocol, address and port.
        DynamicObject system = BusinessDataServiceHelper.loadSingle(group.getPkValue(), "eafc_im_system");
        if (system == null) {
            throw new IllegalStateException("关联的集成系统不存在，无法拼接请求地址。");
        }

        String protocolCode = safeString(system.get("eafc_http_protocol")).trim();
        String serviceAddress = safeString(system.get("eafc_ip")).trim();
        // eafc_port 为 0 表示未填
        int sysPort = system.getInt("eafc_port");
        // A port of 0 leaves portRaw empty, so no ":port" part is added and the scheme's default
        // port applies.
        String portRaw = (sysPort != 0) ? String.valueOf(sysPort) : "";

        String scheme;
        if ("1".equals(protocolCode)) {
            scheme = "http";
        } else if ("2".equals(protocolCode)) {
            scheme = "https";
        } else if (protocolCode.isEmpty()) {
            throw new IllegalStateException("传输协议未配置：请在授权接口配置中选择 HTTP 或 HTTPS。");
        } else {
            throw new IllegalStateException("传输协议配置不合法：transmission_protocol=" + protocolCode
                    + "（需为 1=HTTP 或 2=HTTPS）。");
        }

        if (serviceAddress.isEmpty()) {
            throw new IllegalStateException("服务器地址未配置：请在授权接口配置中填写「服务器地址」。");
        }

        // 服务器地址兜底清洗：用户可能误填 http://host 或 https://host，剥除后做拼接
        String hostLower = serviceAddress.toLowerCase();
        if (hostLower.startsWith("http://")) {
            serviceAddress = serviceAddress.substring("http://".length());
        } else if (hostLower.startsWith("https://")) {
            serviceAddress = serviceAddress.substring("https://".length());
        }
        while (serviceAddress.endsWith("/")) {
            serviceAddress = serviceAddress.substring(0, serviceAddress.length() - 1);
        }

        String portPart = "";
        if (!portRaw.isEmpty()) {
            try {
                int portNum = Integer.parseInt(portRaw);
                // portRaw comes from an int, so the range check is what rejects negative values or
                // values above 65535.
                if (portNum < 0 || portNum > 65535) {
                    throw new IllegalStateException("端口号越界：port=" + portRaw
                            + "（有效范围 0–65535）。");
                }
                portPart = ":" + portNum;
            } catch (NumberFormatException e) {
                throw new IllegalStateException("端口号不是有效数字：port=" + portRaw + "。");
            }
        }

        String normalizedPath = trimmedPath.startsWith("/") ? trimmedPath : "/" + trimmedPath;
        String fullUrl = scheme + "://" + serviceAddress + portPart + normalizedPath;
        LOGGER.info("[拼接请求URL] field={}, path={}, scheme={}, host={}, port={}, fullUrl={}",
                pathFieldName, trimmedPath, scheme, serviceAddress,
                portRaw.isEmpty() ? "(默认)" : portRaw, fullUrl);
        return fullUrl;
    }

    // ====== Step 6: 发送请求 ======

    private String sendRequest(String interfaceType, String protocolType, String requestUrl,
                                String requestMethod, Map<String, Object> requestParams,
                                DynamicObject dsConfig) {
        try {
            // Either the interface type or the protocol selects SOAP. Everything else goes through
            // the REST path.
            if (INTERFACE_TYPE_WEBSERVICE.equals(interfaceType) || PROTOCOL_SOAP.equals(protocolType)) {
                return sendSoapRequest(requestUrl, requestParams, dsConfig);
            }
            return sendHttpRequest(requestUrl, requestMethod, requestParams, protocolType);
        } catch (Exception e) {
            // Every exception is logged and turned into null, which executeAuthFlow treats as an
            // empty response.
            LOGGER.error("授权请求发送失败: url={}, error={}", requestUrl, e.getMessage(), e);
            return null;
        }
    }

    private String sendHttpRequest(String url, String requestMethod, Map<String, Object> params,
                                    String protocolType) throws Exception {
        Map<String, String> headerMap = new HashMap<>();

        if ("1".equals(requestMethod)) {
            String queryString = buildQueryString(params);
            String fullUrl = url + (url.contains("?") ? "&" : "?") + queryString;
            // 查询串含授权参数，仅打印不带查询串的地址
            LOGGER.info("[授权请求体] GET url={}", url);
            return HttpClientUtil.doHttpsGetException(fullUrl, headerMap, "UTF-8");
        }

        // POST
        if (PROTOCOL_REST_XML.equals(protocolType)) {
            headerMap.put("Content-Type", "application/xml;charset=UTF-8");
            String xmlBody = mapToXml(params);
            LOGGER.info("[授权请求体] POST XML url={}, body={}", url, maskSignature(xmlBody));
            return HttpClientUtil.doPostException(url, xmlBody, headerMap, "UTF-8");
        }

        // 默认 JSON
        headerMap.put("Content-Type", "application/json;charset=UTF-8");
        // fastjson writes the LinkedHashMap entries in insertion order, so the JSON body follows
        // the seq order of the tree.
        String jsonBody = JSON.toJSONString(params);
        LOGGER.info("[授权请求体] POST JSON url={}, body={}", url, maskSignature(jsonBody));
        return HttpClientUtil.doPostException(url, jsonBody, headerMap, "UTF-8");
    }

    /**
     * 将 Map 转换为 XML 字符串。
     * 格式：<request><key>value</key></request>
     */
    private String mapToXml(Map<String, Object> params) {
        // Every parameter sits under a fixed <request> root element.
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        sb.append("<request>\n");
        appendMapToXml(sb, params, 1);
        sb.append("</request>");
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    private void appendMapToXml(StringBuilder sb, Map<String, Object> map, int indentLevel) {
        if (map == null || map.isEmpty()) {
            return;
        }
        StringBuilder indentBuilder = new StringBuilder();
        for (int i = 0; i < indentLevel; i++) {
            indentBuilder.append("    ");
        }
        String indent = indentBuilder.toString();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // A nested map becomes a nested element indented four more spaces. A null leaf becomes
            // an empty element pair.
            if (value instanceof Map) {
                sb.append(indent).append("<").append(key).append(">\n");
                appendMapToXml(sb, (Map<String, Object>) value, indentLevel + 1);
                sb.append(indent).append("</").append(key).append(">\n");
            } else {
                sb.append(indent).append("<").append(key).append(">");
                if (value != null) {
                    sb.append(escapeXml(String.valueOf(value)));
                }
                sb.append("</").append(key).append(">\n");
            }
        }
    }

    /**
     * XML 特殊字符转义。
     */
    private String escapeXml(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        // "&" is replaced first so that the "&" in the entities added by the later replacements is
        // not escaped a second time.
        return text
                .replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

    private String sendSoapRequest(String url, Map<String, Object> params, DynamicObject dsConfig)
            throws Exception {
        String soapType = safeString(dsConfig.get("eafc_soap_type"));
        String namespace = safeString(dsConfig.get("eafc_ws_namespace"));
        String method = safeString(dsConfig.get("eafc_ws_method"));
        String soapAction = safeString(dsConfig.get("eafc_soap_action"));

        String soapXml = buildSoapXml(params, soapType, namespace, method);
        if (soapAction.isEmpty()) {
            // The default SOAPAction joins namespace and method with no separator. Example:
            // "urn:svc/" and "GetToken" give "urn:svc/GetToken".
            soapAction = namespace + method;
        }

        Map<String, String> headerMap = new HashMap<>();
        return HttpClientUtil.doPostSoap(url, soapXml, soapType, soapAction, method, headerMap);
    }

    private String buildSoapXml(Map<String, Object> paramMap, String soapType, String namespace,
                                 String method) {
        StringBuilder soapXml = new StringBuilder();
        soapXml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");

        // 1 = SOAP 1.1，其它按 SOAP 1.2
        if ("1".equals(soapType)) {
            soapXml.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\r\n");
        } else {
            soapXml.append("<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\">\r\n");
        }

        soapXml.append("    <soap:Header/>\r\n    <soap:Body>\r\n        <").append(method)
                .append(" xmlns=\"").append(namespace).append("\">\r\n");

        if (paramMap != null && !paramMap.isEmpty()) {
            // Only top-level entries become elements. A nested map value is written through
            // String.valueOf and escaped as text.
            paramMap.forEach((key, value) ->
                    soapXml.append("            <").append(key).append(">")
                            .append(escapeXml(String.valueOf(value))).append("</").append(key).append(">\r\n"));
        }

        soapXml.append("        </").append(method).append(">\r\n    </soap:Body>\r\n</soap:Envelope>");
        return soapXml.toString();
    }

    // ====== Step 7: 解析响应，提取变量 ======

    /**
     * 将响应 JSON 按分录规则提取变量。
     *
     * @param responseStr 响应 JSON 字符串
     * @param dsConfig    授权配置
     * @param entryKey    分录标识：rule_extracte_entryentity（一次）或 rule_extracte_entryentit2（二次）
     */
    private Map<String, String> extractVariablesFromResponse(String responseStr,
                                                             DynamicObject dsConfig,
                                                             String entryKey) {
        Map<String, String> variables = new LinkedHashMap<>();
        DynamicObjectCollection ruleEntry = dsConfig.getDynamicObjectCollection(entryKey);
        if (ruleEntry == null || ruleEntry.isEmpty()) {
            LOGGER.info("无提取规则配置，entryKey={}", entryKey);
            return variables;
        }

        // 尝试解析响应为 JSON
        JSONObject jsonResponse;
        try {
            // A body that fastjson cannot parse as a JSON object, such as plain text, moves to the
            // fallback below.
            jsonResponse = JSON.parseObject(responseStr);
        } catch (Exception e) {
            LOGGER.error("响应解析为 JSON 失败，尝试其他格式: {}", e.getMessage());
            // 非 JSON 响应：整个响应文本作为变量值
            for (DynamicObject row : ruleEntry) {
                String variableName = extractVariableName(row, entryKey);
                if (!variableName.isEmpty()) {
                    variables.put(variableName, responseStr);
                }
            }
            return variables;
        }

        // 逐行按路径提取
        for (DynamicObject row : ruleEntry) {
            // Second-stage rows keep their columns under names ending in "2", and the "2" in the
            // second entry key selects them.
            String fieldSuffix = entryKey.contains("2") ? "2" : "";
            String transformPath = safeString(row.get("rule_extracted_transform" + fieldSuffix));
            String variableName = extractVariableName(row, entryKey);

            // A row without a variable name or path is skipped. A path that finds nothing leaves
            // that variable out of the map.
            if (variableName.isEmpty() || transformPath.isEmpty()) {
                continue;
            }

            String extractedValue = extractByPath(jsonResponse, transformPath);
            if (extractedValue != null) {
                variables.put(variableName, extractedValue);
                LOGGER.info("提取变量: {} = {}", variableName, maskSignature(extractedValue));
            } else {
                LOGGER.warn("提取变量失败: path={}, variable={}", transformPath, variableName);
            }
        }

        return variables;
    }

    /**
     * Example: "{{token}}" gives "token". Spaces inside the braces are kept, and a name without
     * braces is used as it is.
     */
    private String extractVariableName(DynamicObject row, String entryKey) {
        String fieldSuffix = entryKey.contains("2") ? "2" : "";
        String rawVariable = safeString(row.get("rule_extracted_variable" + fieldSuffix));
        // 去掉 {{ }} 包裹
        if (rawVariable.startsWith("{{") && rawVariable.endsWith("}}")) {
            return rawVariable.substring(2, rawVariable.length() - 2);
        }
        return rawVariable;
    }

    /**
     * 支持 $.a.b.c 格式的 JSON Path 提取。
     */
    private String extractByPath(JSONObject json, String path) {
        // Examples: "$.data.token" and "data.token" both read data, then token, and "$data" reads
        // data. Array indexes are not supported, and any step that meets a value other than a JSON
        // object returns null. Numbers and nested objects come back through toString, so 7200
        // gives "7200".
        if (json == null || path == null || path.isEmpty()) {
            return null;
        }

        // 移除 $. 前缀
        String cleanPath = path;
        if (cleanPath.startsWith("$.")) {
            cleanPath = cleanPath.substring(2);
        } else if (cleanPath.startsWith("$")) {
            cleanPath = cleanPath.substring(1);
        }
        if (cleanPath.startsWith(".")) {
            cleanPath = cleanPath.substring(1);
        }

        // 按点分割逐级查找
        String[] parts = cleanPath.split("\\.");
        Object current = json;
        for (String part : parts) {
            if (current == null) {
                return null;
            }
            if (current instanceof JSONObject) {
                current = ((JSONObject) current).get(part);
            } else {
                return null;
            }
        }

        return current == null ? null : current.toString();
    }

    // ====== 辅助方法 ======

    /**
     * 判断是否需要执行二次授权。
     * 仅当授权方式为 customToken 且 cus_token_second_auth 为 true 时触发。
     */
    private boolean isSecondAuthEnabled(DynamicObject dsConfig, String authMethod) {
        // oAuth2 never has a second stage. The flag accepts Boolean true or the exact string
        // "true".
        if (!AUTH_METHOD_CUSTOM_TOKEN.equals(authMethod)) {
            return false;
        }
        Object secondAuth = dsConfig.get("cus_token_second_auth");
        return Boolean.TRUE.equals(secondAuth) || "true".equals(String.valueOf(secondAuth));
    }

    /**
     * 获取 token 缓存过期时间（秒）。
     * 默认 7200 秒。
     */
    private int getTokenExpireSeconds(Object systemId) {
        // Returns the same constant for every system, and the public methods subtract 60 seconds
        // from it.
        return DEFAULT_TOKEN_EXPIRE_SECONDS;
    }

    /**
     * Keys are written as they are, while values are URL-encoded as UTF-8, so a space becomes "+".
     * A null value gives "key=", and an empty map gives "".
     */
    private String buildQueryString(Map<String, Object> params) {
        if (params == null || params.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(entry.getKey()).append("=");
            if (entry.getValue() != null) {
                try {
                    sb.append(URLEncoder.encode(entry.getValue().toString(), "UTF-8"));
                } catch (Exception e) {
                    sb.append(entry.getValue());
                }
            }
        }
        return sb.toString();
    }

    private static String safeString(Object val) {
        // Null becomes an empty string and all other values are trimmed, so later emptiness checks
        // also treat blank values as missing.
        return val == null ? "" : val.toString().trim();
    }

    /**
     * Numbers are truncated, and null or non-numeric values become 0. Because List.sort is stable,
     * rows with equal seq keep their loaded order, and rows without a seq sort before positive
     * ones.
     */
    private static int toSeq(Object v) {
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        if (v == null) {
            return 0;
        }
        try {
            return Integer.parseInt(v.toString());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /**
     * A missing or non-numeric id becomes 0, the root key, so a row with no parent id is placed at
     * the top level of the tree.
     */
    private static long toLong(Object v) {
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        if (v == null) {
            return 0L;
        }
        try {
            return Long.parseLong(v.toString());
        } catch (NumberFormatException ex) {
            return 0L;
        }
    }

    /**
     * Each byte becomes two lowercase hex digits, padded with a leading zero, so 0x0A gives "0a"
     * and the output is twice the input length.
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            int v = b & 0xFF;
            if (v < 16) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(v));
        }
        return sb.toString();
    }
}
