package com.selritix.jollychic.api;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.task.service.cod.CodAuditTask;
import com.selritix.jollychic.data.task.user.order.DefaultRemoteTask;
import com.selritix.jollychic.data.task.user.order.OrderCancelReasonTask;
import com.selritix.jollychic.data.task.user.order.OrderListTask;
import com.selritix.jollychic.data.task.user.order.OrderReturnListTask;
import com.selritix.jollychic.data.task.user.order.returns.ReturnOrderTask;
import com.selritix.jollychic.data.task.user.order.returns.SubmitReturnGoodsTask;

/**
 * <p>带参数的API接口(For Model)</p>
 */
public interface CategoryApi {

    //查询分类中的元素
    Repo<a_2<String>> fetchCategory(int menuId);

    //查询远程图标信息
    Repo<a_2<String>> fetchCategoryRemote(DefaultRemoteTask.DefaultRemoteParams params);

    //提交申请
    Repo<a_2<String>> submitReturnGoods(SubmitReturnGoodsTask.SubmitFeedBackParam params);

    //查询申请
    Repo<a_2<String>> fetchReturnOrderContainer(ReturnOrderTask.ReturnOrderParam params);

    //查询取消订单的原因列表
    Repo<a_2<String>> fetchOrderCancelReasons(
            OrderCancelReasonTask.OrderCancelReasonParams requestParams);

    /**
     * Order list filters travel in OrderListTask.OrderListParams.
     */
    Repo<a_2<String>> fetchOrderList(OrderListTask.OrderListParams requestParams);

    /**
     * Return list filters travel in OrderReturnListParams, a type separate from the one used for
     * the order list.
     */
    Repo<a_2<String>> fetchOrderReturnList(OrderReturnListTask.OrderReturnListParams requestParams);


    //获取cod订单审核的远程数据
    Repo<a_2<String>> requestCodAudit(CodAuditTask.CodAuditParams params);

    //根据menuId，查询到商品和品牌信息
    Repo<a_2<String>> fetchCategoryChildren(int menuId);

    //查询拼款分类详情
    Repo<a_2<String>> fetchCategoryDetail(int menuId);

    //查询拼款分类数量
    Repo<a_2<String>> fetchCategoryCount(int tagId);
}
