package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

/**
 * Part of the stand-in for the remote open platform: the flow endpoints. Flows are seeded with
 * their starters, nodes (assignee, outer form urls) and bound entities; instances, opinions, data
 * rows and uploaded files are made by the calls.
 */
final class FlowStandIn {

    static void register(StandInServer s) {
        String flow = s.openPath + "/flow";
        s.route("POST", flow + "/runtime/instance/start", p -> {
            JSONObject definition = s.need("flows", "flowKey", p.getString("flowKey"));
            String instanceId = s.newId("instance-");
            JSONObject instance = new JSONObject().fluentPut("instanceId", instanceId).fluentPut("procInstId", s.newId("proc-"))
                .fluentPut("defId", definition.getString("flowId")).fluentPut("subject", p.getString("subject"))
                .fluentPut("initiator", p.getString("employeeId"));
            s.collection("instances").add(instance);
            JSONObject row = p.getString("data") == null || p.getString("data").isEmpty() ? new JSONObject() : JSON.parseObject(p.getString("data"));
            s.collection("rows").add(new JSONObject().fluentPut("defKey", definition.getString("flowKey"))
                .fluentPut("row", row.fluentPut("dataId", s.newId("")).fluentPut("procInstId", instance.getString("procInstId"))));
            enter(s, instance, 0);
            return new JSONObject().fluentPut("id", instanceId);
        });
        s.route("GET", flow + "/runtime/instance/process/list", p -> StandInServer.page(s.collection("flows").stream()
            .filter(definition -> s.where("instances", "defId", ((JSONObject) definition).getString("flowId")).stream()
                .anyMatch(instance -> p.getString("employeeId").equals(instance.getString("initiator"))))
            .toList(), p));
        s.route("GET", flow + "/auth/config/process/list", p -> StandInServer.page(s.collection("flows").stream()
            .filter(definition -> ((JSONObject) definition).getJSONArray("starters").contains(p.getString("employeeId"))).toList(), p));
        s.route("GET", flow + "/runtime/task/todo/list", p -> StandInServer.page(s.collection("instances").stream().map(JSONObject.class::cast)
            .filter(instance -> instance.containsKey("taskId") && p.getString("employeeId").equals(currentNode(s, instance).getString("assignee")))
            .map(instance -> new JSONObject().fluentPut("taskId", instance.get("taskId")).fluentPut("instanceId", instance.get("instanceId"))
                .fluentPut("subject", instance.get("subject")).fluentPut("nodeName", instance.get("currentNodeName")))
            .toList(), p));
        s.route("POST", flow + "/runtime/task/complete", p -> {
            complete(s, p.getString("employeeId"), p);
            return null;
        });
        s.route("POST", flow + "/runtime/task/complete/batch", p -> {
            JSONArray successList = new JSONArray();
            JSONArray failList = new JSONArray();
            for (JSONObject action : p.getJSONArray("doNextList").toJavaList(JSONObject.class)) {
                try {
                    complete(s, action.getString("employeeId") == null ? p.getString("employeeId") : action.getString("employeeId"), action);
                    successList.add(action.getString("taskId"));
                } catch (IllegalArgumentException e) {
                    failList.add(action.getString("taskId"));
                }
            }
            return new JSONObject().fluentPut("successList", successList).fluentPut("failList", failList);
        });
        s.route("GET", flow + "/runtime/instance/flow/opinions", p ->
            StandInServer.wrap(s.where("opinions", "instanceId", s.need("instances", "instanceId", p.getString("instanceId")).get("instanceId"))));
        s.route("GET", flow + "/runtime/instance/batch/flow/opinions", p -> StandInServer.wrap(StandInServer.list(p, "instanceIdList").stream()
            .flatMap(instanceId -> s.where("opinions", "instanceId", instanceId).stream()).toList()));
        s.route("GET", flow + "/instance/info/batch", p -> StandInServer.wrap(StandInServer.list(p, "instanceIdList").stream()
            .flatMap(instanceId -> s.where("instances", "instanceId", instanceId).stream()).toList()));
        s.route("PUT", flow + "/instance/close", p -> {
            end(running(s.need("instances", "instanceId", p.getString("instanceId"))), "closed");
            return null;
        });
        s.route("GET", flow + "/runtime/instance/bpm/flow/image", p -> {
            JSONObject instance = s.need("instances", "instanceId", p.getString("instanceId"));
            List<JSONObject> nodes = nodes(s, instance).toJavaList(JSONObject.class);
            StringBuilder svg = new StringBuilder("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"" + nodes.size() * 160 + "\" height=\"60\">");
            for (int i = 0; i < nodes.size(); i++) {
                boolean current = nodes.get(i).getString("nodeId").equals(instance.getString("currentNodeId"));
                svg.append("<rect x=\"").append(i * 160 + 10).append("\" y=\"10\" width=\"140\" height=\"40\" stroke=\"black\" fill=\"")
                    .append(current ? "orange" : "white").append("\"/><text x=\"").append(i * 160 + 20).append("\" y=\"35\">")
                    .append(nodes.get(i).getString("nodeName").replace("&", "&amp;").replace("<", "&lt;")).append("</text>");
            }
            String image = Base64.getEncoder().encodeToString(svg.append("</svg>").toString().getBytes(StandardCharsets.UTF_8));
            return new JSONObject().fluentPut("base64Image", image);
        });
        s.route("GET", flow + "/node/list", p -> StandInServer.wrap(s.need("flows", "flowId", p.getString("flowId")).getJSONArray("nodes")));
        s.route("GET", flow + "/node/outer/form", p ->
            StandInServer.need(s.need("flows", "flowId", p.getString("flowId")).getJSONArray("nodes"), "nodeId", p.getString("nodeId")));
        s.route("GET", flow + "/process/bind/bo/entity", p -> StandInServer.wrap(s.need("flows", "flowKey", p.getString("defKey")).getJSONArray("entities")));
        s.route("GET", flow + "/process/bind/bo/entity/attr", p -> StandInServer.wrap(entity(s, p).getJSONArray("attrs")));
        s.route("GET", flow + "/process/bind/bo/entity/data", p -> {
            entity(s, p);
            return StandInServer.wrap(s.where("rows", "defKey", p.getString("defKey")).stream().map(row -> row.getJSONObject("row"))
                .filter(row -> row.getIntValue("dataId") > p.getIntValue("nextId")).limit(p.getIntValue("size")).toList());
        });
        s.route("GET", flow + "/process/bind/bo/entity/proc/inst/data", p -> StandInServer.wrap(s.collection("rows").stream()
            .map(row -> ((JSONObject) row).getJSONObject("row"))
            .filter(row -> p.getJSONArray("procInstReList").toJavaList(JSONObject.class).stream().anyMatch(key ->
                row.getString("dataId").equals(key.getString("dataId")) && row.getString("procInstId").equals(key.getString("procInstId"))))
            .toList()));
        s.route("POST", flow + "/file/upload", p -> {
            String fileId = s.newId("flow-file-");
            s.collection("flowFiles").add(new JSONObject().fluentPut("fileId", fileId).fluentPut("name", p.getString("fileName")).fluentPut("bytes", p.get("file")));
            return new JSONObject().fluentPut("fileId", fileId);
        });
        s.route("GET", flow + "/file/download", p -> {
            JSONObject file = s.need("flowFiles", "fileId", p.getString("fileId"));
            return new StandInServer.Download(file.getString("name"), (byte[]) file.get("bytes"));
        });
    }

    /** The entity by entityId among those bound to the flow by defKey. */
    private static JSONObject entity(StandInServer s, JSONObject p) {
        return StandInServer.need(s.need("flows", "flowKey", p.getString("defKey")).getJSONArray("entities"), "entityId", p.getString("entityId"));
    }

    /** Moves the instance to the node of that index, or ends it as completed after the last one. */
    private static void enter(StandInServer s, JSONObject instance, int index) {
        JSONArray nodes = nodes(s, instance);
        if (index >= nodes.size()) {
            end(instance, "completed");
            return;
        }
        instance.fluentPut("instanceStatus", "running").fluentPut("node", index).fluentPut("taskId", s.newId("task-"))
            .fluentPut("currentNodeId", nodes.getJSONObject(index).getString("nodeId"))
            .fluentPut("currentNodeName", nodes.getJSONObject(index).getString("nodeName"));
    }

    private static void end(JSONObject instance, String status) {
        instance.fluentPut("instanceStatus", status).fluentRemove("taskId").fluentRemove("currentNodeId").fluentRemove("currentNodeName");
    }

    private static JSONObject running(JSONObject instance) {
        if (!"running".equals(instance.getString("instanceStatus"))) {
            throw new IllegalArgumentException("instance " + instance.getString("instanceId") + " is " + instance.getString("instanceStatus"));
        }
        return instance;
    }

    /** The nodes of the instance's flow. */
    private static JSONArray nodes(StandInServer s, JSONObject instance) {
        return s.need("flows", "flowId", instance.getString("defId")).getJSONArray("nodes");
    }

    private static JSONObject currentNode(StandInServer s, JSONObject instance) {
        return nodes(s, instance).getJSONObject(instance.getIntValue("node"));
    }

    /** Completes the current task by its assignee: agree moves on, another action rejects. */
    private static void complete(StandInServer s, String employeeId, JSONObject action) {
        JSONObject instance = s.need("instances", "taskId", action.getString("taskId"));
        JSONObject node = currentNode(s, instance);
        if (!node.getString("assignee").equals(employeeId)) {
            throw new IllegalArgumentException("task " + action.getString("taskId") + " is not assigned to " + employeeId);
        }
        String actionName = action.getString("actionName") == null ? "agree" : action.getString("actionName");
        s.collection("opinions").add(new JSONObject().fluentPut("instanceId", instance.get("instanceId")).fluentPut("taskId", action.get("taskId"))
            .fluentPut("nodeName", node.get("nodeName")).fluentPut("employeeId", employeeId)
            .fluentPut("actionName", actionName).fluentPut("opinion", action.get("opinion")));
        if ("agree".equals(actionName)) {
            enter(s, instance, instance.getIntValue("node") + 1);
        } else {
            end(instance, "rejected");
        }
    }
}
