/*
 * Drives flow instances through their lifecycle via FlowService against StandInServer. The tests
 * cover start, to-do lookup, completing tasks one at a time and in a batch, rejecting, closing,
 * opinions, the flow image, node forms and the paged process lists. The helpers fix the initiator
 * emp-ann, the subject Trip and the data {"days": 2}. Most tests start their own instances and
 * find tasks by instance id, so instances left by other tests do not disturb them. The leave flow
 * is expected to have two nodes: Team lead, handled by emp-bob, and then HR, handled by emp-cat.
 */
package im.qingtui.qbee.open.platfrom.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import im.qingtui.qbee.open.platfrom.flow.model.param.BaseFlowPageListParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.EndProcessInstanceParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.FlowInstanceInfoParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.GetBatchFlowOpinionsParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.GetFlowAllNodeParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.GetFlowImageParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.GetFlowNodeFormUrlParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.GetFlowOpinionsParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.InitiationProcessParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.TaskBatchCompleteParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.TaskCompleteParam;
import im.qingtui.qbee.open.platfrom.flow.model.vo.FLowManageVO;
import im.qingtui.qbee.open.platfrom.flow.model.vo.FlowInstanceVO;
import im.qingtui.qbee.open.platfrom.flow.model.vo.FlowOpinionsVO;
import im.qingtui.qbee.open.platfrom.flow.model.vo.RowVO;
import im.qingtui.qbee.open.platfrom.flow.model.vo.TaskBatchCompleteVO;
import im.qingtui.qbee.open.platfrom.flow.service.FlowService;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandInServer;

public class FlowLifecycleTest {

    @BeforeClass
    public static void startStandIn() throws IOException {
        StandInServer.startOnce();
    }

    private static String start(String flowKey) {
        return FlowService.initiationProcess(new InitiationProcessParam("emp-ann", flowKey, "Trip", "{\"days\": 2}"));
    }

    /**
     * get(0) throws when nothing comes back, failing the test instead of returning null.
     */
    private static FlowInstanceVO info(String instanceId) {
        return FlowService.listInstanceInfo(new FlowInstanceInfoParam("emp-ann", Collections.singletonList(instanceId))).get(0);
    }

    /**
     * The opinion text is "<action> by <employee>", so opinions can be asserted exactly. The batch
     * test passes a null employeeId here and leaves the employee to the batch request, which makes
     * that opinion read "agree by null".
     */
    private static TaskCompleteParam action(String employeeId, String taskId, String actionName) {
        TaskCompleteParam param = new TaskCompleteParam();
        param.setEmployeeId(employeeId);
        param.setTaskId(taskId);
        param.setActionName(actionName);
        param.setOpinion(actionName + " by " + employeeId);
        return param;
    }

    /**
     * Only the first page of 100 rows is searched. Returns null when the employee has no task for
     * the instance, which the close test relies on.
     */
    private static RowVO todo(String employeeId, String instanceId) {
        BaseFlowPageListParam param = new BaseFlowPageListParam(employeeId);
        param.setPageSize(100);
        return FlowService.pageTodo(param).getList().stream().filter(row -> row.getInstanceId().equals(instanceId)).findFirst().orElse(null);
    }

    @Test
    public void agreedAtEachNodeTheInstanceCompletesWithBothOpinions() {
        String instanceId = start("leave");
        // A freshly started leave instance is expected to wait at Team lead in emp-bob's list,
        // with subject and node name joined by a space.
        RowVO lead = todo("emp-bob", instanceId);
        assertEquals("Trip Team lead", lead.getSubject() + " " + lead.getNodeName());
        // Agreeing moves the instance to the next node, so its task then shows up for emp-cat at
        // HR.
        FlowService.taskComplete(action("emp-bob", lead.getTaskId(), "agree"));
        RowVO hr = todo("emp-cat", instanceId);
        assertEquals("HR", info(instanceId).getCurrentNodeName());
        FlowService.taskComplete(action("emp-cat", hr.getTaskId(), "agree"));
        // After the second agree no node is left, so the status becomes completed.
        assertEquals("completed", info(instanceId).getInstanceStatus());
        List<FlowOpinionsVO> opinions = FlowService.listFlowOpinions(new GetFlowOpinionsParam("emp-ann", instanceId));
        // Opinions are expected in completion order, one per completed task.
        assertEquals(Arrays.asList("agree by emp-bob", "agree by emp-cat"),
            opinions.stream().map(FlowOpinionsVO::getOpinion).collect(Collectors.toList()));
        // The batch query for a single instance id must equal the single-instance query.
        assertEquals(opinions, FlowService.listFlowBatchOpinions(new GetBatchFlowOpinionsParam("emp-ann", Collections.singletonList(instanceId))));
    }

    @Test
    public void anotherActionRejectsAndClosingEnds() {
        String rejected = start("leave");
        // Any action name other than agree is expected to end the instance as rejected straight
        // away, at the first node.
        FlowService.taskComplete(action("emp-bob", todo("emp-bob", rejected).getTaskId(), "reject"));
        assertEquals("rejected", info(rejected).getInstanceStatus());
        String closed = start("leave");
        // Closing removes the running task, so emp-bob no longer has a to-do row for the closed
        // instance.
        FlowService.closeInstance(new EndProcessInstanceParam("emp-ann", closed));
        assertEquals("closed", info(closed).getInstanceStatus());
        assertEquals(null, todo("emp-bob", closed));
    }

    @Test
    public void batchAnswersWhichTasksSucceededAndFailed() {
        String taskId = todo("emp-bob", start("leave")).getTaskId();
        // The same task id appears twice. The first completion succeeds and moves the instance on,
        // so the second no longer finds a task for emp-bob and fails. That is why the id appears
        // once in each list.
        TaskBatchCompleteParam param = new TaskBatchCompleteParam("emp-bob", Arrays.asList(action(null, taskId, "agree"), action(null, taskId, "agree")));
        TaskBatchCompleteVO result = FlowService.taskBatchComplete(param);
        assertEquals(Collections.singletonList(taskId), result.getSuccessList());
        assertEquals(Collections.singletonList(taskId), result.getFailList());
    }

    @Test
    public void imageMarksTheCurrentNode() {
        // The image comes back as Base64. Decoded as UTF-8 it is SVG text in which the current
        // node's box is filled orange and directly followed by its label: here Team lead, since
        // the instance has only just started.
        String image = FlowService.getFlowImage(new GetFlowImageParam("emp-ann", start("leave"))).getBase64Image();
        assertTrue(new String(Base64.getDecoder().decode(image), StandardCharsets.UTF_8).contains("fill=\"orange\"/><text x=\"20\" y=\"35\">Team lead"));
    }

    @Test
    public void nodesAndTheirOuterForms() {
        // flow-leave is the flowId behind the leave flow key and is expected to have exactly two
        // nodes.
        assertEquals(2, FlowService.listFlowAllNode(new GetFlowAllNodeParam("emp-ann", "flow-leave")).size());
        // The PC outer form url is compared verbatim, including host and port.
        assertEquals("http://localhost:18080/forms/leave/lead",
            FlowService.getFlowAllNodeList(new GetFlowNodeFormUrlParam("flow-leave", "node-lead")).getPcOuterFormUrl());
    }

    @Test
    public void startedAndStartableFlowsArePaged() {
        // After one leave and one expense start, emp-ann's started list must name each flow once,
        // in this order, even though other tests start more leave instances.
        start("leave");
        start("expense");
        List<FLowManageVO> started = FlowService.pageProcess(new BaseFlowPageListParam("emp-ann")).getList();
        assertEquals(Arrays.asList("leave", "expense"), started.stream().map(FLowManageVO::getFlowKey).collect(Collectors.toList()));
        // This total counts the flows emp-ann is configured to start, which is expected to be 1.
        // It is separate from the two flows started above.
        assertEquals(Long.valueOf(1), FlowService.pageAuthConfigProcess(new BaseFlowPageListParam("emp-ann")).getTotal());
    }

    @Test
    public void unknownFlowKeyThrows() {
        // The message names the unknown key, and start fails before any instance is made.
        assertEquals("unknown flowKey: nope", assertThrows(RuntimeException.class, () -> start("nope")).getMessage());
    }
}
