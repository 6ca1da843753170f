package standin;

import com.alibaba.fastjson.JSONObject;

import im.qingtui.qbee.open.platfrom.base.common.constants.UrlConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Part of the stand-in for the remote open platform: the drive endpoints. Spaces are seeded;
 * folders and files are seeded or made by the calls.
 */
final class DriveStandIn {

    static void register(StandInServer s) {
        String drive = s.openPath + "/drive";
        s.route("GET", drive + "/folder/list", p -> StandInServer.wrap(s.collection("spaces").stream()
            .filter(space -> ((JSONObject) space).getString("name").contains(p.getString("keyword") == null ? "" : p.getString("keyword")))
            .toList()));
        s.route("POST", drive + "/folder", p -> {
            container(s, p.getString("parentId"));
            JSONObject folder = new JSONObject().fluentPut("id", s.newId("folder-"))
                .fluentPut("name", p.getString("name")).fluentPut("parentId", p.getString("parentId"));
            s.collection("folders").add(folder);
            return new JSONObject().fluentPut("id", folder.getString("id"));
        });
        s.route("GET", drive + "/folder/children", p -> {
            String folderId = container(s, p.getString("folderId"));
            List<JSONObject> children = new ArrayList<>();
            s.where("folders", "parentId", folderId).forEach(folder -> children.add(folder.fluentPut("type", "folder")));
            s.where("files", "folderId", folderId).forEach(file -> children.add(file.fluentPut("type", "file")));
            return StandInServer.wrap(children);
        });
        s.route("GET", drive + "/file/upload/signature", p -> {
            String fileKey = UUID.randomUUID().toString();
            s.collection("uploads").add(new JSONObject().fluentPut("fileKey", fileKey)
                .fluentPut("folderId", container(s, p.getString("folderId"))).fluentPut("name", p.getString("fileName")));
            return new JSONObject().fluentPut("fileKey", fileKey).fluentPut("uploadUrl", UrlConstants.OPEN_URL + "/drive/file/upload/" + fileKey);
        });
        s.route("POST", drive + "/file", p -> {
            JSONObject upload = s.need("uploads", "fileKey", p.getString("fileKey"));
            s.collection("uploads").remove(upload);
            JSONObject file = new JSONObject().fluentPut("id", s.newId("file-"))
                .fluentPut("name", upload.getString("name")).fluentPut("folderId", upload.getString("folderId"));
            s.collection("files").add(file);
            return file;
        });
        s.route("GET", drive + "/file/download", p -> new JSONObject()
            .fluentPut("url", UrlConstants.OPEN_URL + "/drive/file/content/" + s.need("files", "id", p.getString("fileId")).getString("id")));
        s.route("GET", drive + "/file/list", p -> StandInServer.page(s.where("files", "folderId", container(s, p.getString("folderId"))), p));
    }

    /** The id of a space or folder; an unknown id is an error answer. */
    private static String container(StandInServer s, String id) {
        if (s.find("spaces", "id", id) == null) {
            s.need("folders", "id", id);
        }
        return id;
    }
}
