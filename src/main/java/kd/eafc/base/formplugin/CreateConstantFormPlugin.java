/*
 * Generates a Java constants class from an entity's metadata when eafc_create is clicked. create
 * reads the chosen entity and turns each property into a comment line and a String constant line.
 * outputFile then writes these lines under a path built from the local project path and app name
 * fields, with exchange turning the entity number into the class name. The resulting path, or a
 * prompt when a path field is blank, is shown as a message.
 */
package kd.eafc.base.formplugin;

import com.google.common.collect.Lists;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.EventObject;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.MainEntityType;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.eafc.common.util.FileUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * @description: 根据实体生成常量类插件
 */
public class CreateConstantFormPlugin extends AbstractFormPlugin {

    @Override
    public void registerListener(EventObject e) {
        this.addItemClickListeners(new String[]{"eafc_toolbarap"});
    }

    @Override
    public void itemClick(ItemClickEvent evt) {
        String key = evt.getItemKey();
        switch (key){
            case "eafc_create":
                create();
                break;
            default:
                break;
        }
    }

    private void create(){
        // eafc_entity holds the selected entity record, and its number serves as the key for the
        // metadata lookup and for naming the class.
        DynamicObject entity = (DynamicObject) this.getModel().getValue("eafc_entity");
        if (entity == null) {
            this.getView().showMessage(ResManager.loadKDString("请选择实体", "CreateConstantFormPlugin_2",
                    "eafc-base"));
            return;
        }
        String entityKey = entity.getString("number");
        MainEntityType mainType = MetadataServiceHelper.getDataEntityType(entityKey);
        DataEntityPropertyCollection properties = mainType.getProperties();
        List<String> lineList = Lists.newArrayList();
        for (IDataEntityProperty prop:properties){
            LocaleString keyName = prop.getDisplayName();
            String showName = "";
            // The comment line uses the zh_CN display name, falling back to the property name when
            // there is no display name.
            if(keyName == null){
                showName = prop.getName();
            }else{
                showName = keyName.getLocaleValue_zh_CN();
            }
            String line1 = "/** " + showName +" */";
            lineList.add(line1);
            // For a property named billno this yields public static final String BILLNO =
            // "billno", with the semicolon added when the file is written.
            String line2 = "public static final String "+prop.getName().toUpperCase()+" = \""+ prop.getName()+"\"";
            lineList.add(line2);
        }
        String path = outputFile(entityKey, lineList);
        this.getView().showMessage(path);
    }

    private String outputFile(String entityId, List<String> lineList) {
        StringBuilder savePath = new StringBuilder();
        String localPathHead = (String) this.getModel().getValue("eafc_localpath");
        // A blank local path or app name returns a prompt instead of a path, and create then shows
        // that prompt in place of a file location.
        if(StringUtils.isBlank(localPathHead)){
            return ResManager.loadKDString("请输入本地工程路径", "CreateConstantFormPlugin_0",
                    "eafc-base");
        }
        // Backslashes become slashes and a trailing slash is ensured, so D:\work becomes D:/work/.
        if(localPathHead.contains("\\")){
            localPathHead = localPathHead.replace("\\", "/");
        }
        if(!localPathHead.endsWith("/")){
            localPathHead = localPathHead + "/";
        }
        String cloudName = "eafc";
        String appName = (String) this.getModel().getValue("eafc_appname");
        if(StringUtils.isBlank(appName)){
            return ResManager.loadKDString("请输入应用名", "CreateConstantFormPlugin_1",
                    "eafc-base");
        }
        String cloudAppName = cloudName + "-" + appName;
        // With app name base and entity eafc_xbrl_file, the path is the local path followed by
        // eafc-base/src/main/java/kd/eafc/base/common/constant/EafcXbrlFile.java, matching the
        // package line built below.
        savePath = savePath.append(localPathHead);
        savePath = savePath.append(cloudAppName);
        savePath = savePath.append("/src/main/java/kd/eafc/");
        savePath = savePath.append(appName);
        savePath = savePath.append("/common/constant/");
        String className = exchange(entityId);
        savePath = savePath.append(className);
        savePath = savePath.append(".java");
        String packageLine = "package kd."+"eafc" + "." + appName
                + ".common.constant;";
        String classLine = "public class "+className + " {";

        String url = savePath.toString();
        File file = FileUtils.createNewFile(url);
        // When the file is absent, its parent directory is created first, because
        // newBufferedWriter does not create directories.
        if (!file.exists()) {
            String pFilePath = file.getParent();
            File pFile = FileUtils.createNewFile(pFilePath);
            if (!pFile.exists()) {
                pFile.mkdirs();
            }
        }
        // newBufferedWriter creates or truncates the file, and each collected line is written
        // tab-indented with a semicolon appended. An IOException is only printed, and the path is
        // still returned.
        try (BufferedWriter fw = Files.newBufferedWriter(file.toPath())) {
            fw.write(packageLine);
            fw.write("\n");
            fw.write("\n");
            fw.write(classLine);
            fw.write("\n");
            for (String line : lineList) {
                fw.write("\t");
                fw.write(line);
                fw.write(";");
                fw.write("\n");
            }
            fw.write("}");
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return url;
    }

    /**
     * Splits the name on underscores and uppercases the first character of each segment, so
     * eafc_xbrl_file gives EafcXbrlFile. An empty segment, as from a double or leading underscore,
     * makes substring(0,1) throw.
     */
    private String exchange(String entityId){
        StringBuilder result = new StringBuilder();
        String[] entityIdArr = entityId.split("_");
        for (String str : entityIdArr) {
            String strStart = str.substring(0,1);
            result.append(strStart.toUpperCase());
            String strEnd = str.substring(1);
            result.append(strEnd);
        }
        return result.toString();
    }

}
