/*
 * Shows an order summary before payment, lets the user pick a vehicle, delivery, invoice and
 * address, then submits the order and opens payment. onCreateView reads the server's order
 * response from the intent and must run before onInit. onInit splits the response's items by
 * shop_id into at most two adapter groups, adds the address header and totals footer, and hooks
 * the adapter callbacks. Sub-screens return through onActivityResult under request codes such as
 * 1002 (delivery), 1004 (invoice) and 1005 (vehicle), filling fields that onClick checks and
 * serializes into putOrder.
 */
package com.android.bsch.lhproject.activity.mallsmodular.confirmorder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.CommoditylistActivity;
import com.android.bsch.lhproject.activity.InvoicesettingActivity;
import com.android.bsch.lhproject.activity.Vehiclelistactivity;
import com.android.bsch.lhproject.activity.mallsmodular.payment.PaymentActivity;
import com.android.bsch.lhproject.activity.mallsmodular.receiptaddress.ReceiptAddressActivity;
import com.android.bsch.lhproject.activity.mallsmodular.selectdistribution.SelectDistributionActivity;
import com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.ShoppingCartActivity;
import com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.other.DecimalUtil;
import com.android.bsch.lhproject.adapter.CommodityOrderAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.InvoicesettingModel;
import com.android.bsch.lhproject.model.MemberOne;
import com.android.bsch.lhproject.model.Order;
import com.android.bsch.lhproject.model.OrderListmodel;
import com.android.bsch.lhproject.model.OrderResponsexd;
import com.android.bsch.lhproject.model.PutOrderDetails;
import com.android.bsch.lhproject.model.ReceiptAddress;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.ShopqdModl;
import com.android.bsch.lhproject.model.VatInvoice;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.BackButton;
import com.android.bsch.lhproject.ui.wraprecyclerview.WrapRecyclerView;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.NumberUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单界面
 */

public class ConfirmOrderActivity extends BaseActivity{

    @Bind(R.id.confirm_recyclerview)
    WrapRecyclerView confirmRecyclerview;
    @Bind(R.id.immediate_order_button)
    Button immediateOrderButton;
    @Bind(R.id.Current_lump_sum_tv)
    TextView CurrentLumpSumTv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    /**
     * Receives ordierListModel through refresh; onActivityResult and onClick then read and change
     * groups through its list field.
     */
    private CommodityOrderAdapter commodityOrderAdapter;
    private TextView confirm_head_tv_name;
    private TextView confirm_tv_phone;
    private TextView confirm_tv_address;
    /**
     * Becomes 1 only when at least one item has shop_id "1"; onClick then refuses to submit until
     * group 0 holds a delivery choice.
     */
    int have_fuwu=0;
    private TextView confirm_tv_name;
    private TextView product_amount_tv;
    private TextView service_amount_tv;
    private TextView invoice_tv;
    private TextView point;
    private OrderResponsexd orderResponsexd;
    /**
     * At most two groups: ordinary items (shop_id "1") first, then all others, so index 0 is the
     * ordinary group when one exists.
     */
    private List<OrdierListModel> ordierListModel;
    public static String DEFAULT_ADRESS = "defaurt_address";
    private BackButton back;
    private TextView addresss_is_empty_tv;
    private String flag;
    private List<OrderListmodel> listfu;
    private List<OrderListmodel> listpu;
    /**
     * Items whose shop_id is not "1"; onClick treats an order made only of these as not needing a
     * vehicle.
     */
    List<OrderListmodel> fuwulist1;
    /**
     * Items with shop_id "1"; any entry here makes a delivery choice and a vehicle required before
     * submitting.
     */
    List<OrderListmodel> putonglist;
    private List<OrderListmodel> list;
    /**
     * Null until the invoice screen returns; while null, putOrder sends a null invoice JSON and
     * the invoice screen is opened with a null model.
     */
    InvoicesettingModel mInvoiceModel;
    /**
     * Delivery type from the 1002 result, copied into every Order; the delivery screen gets "0"
     * while it is null, and a vehicle change can reset it.
     */
    String type;
    /**
     * Id of the chosen delivery member, copied into every Order and cleared together with
     * memberOne.
     */
    String provider_id;
    private String if_info;
    private MemberOne memberOne;
    private String type1;
    /**
     * Vehicle id from the 1005 result. onClick requires it when ordinary items exist; with only
     * service items a null becomes the empty string.
     */
    String id;
    /**
     * Shop id of the last item handed to onEdit, passed to the commodity list as its type.
     */
    private String tytpe;
    private List<ShopqdModl> shopqdModls;
    private VatInvoice vatInvoice;
String  mInvoice_id;//绑定O单的发票的id
    LinearLayout linear_name;
    LinearLayout liner_address,liner_top3;
   /**
    * Index of the group whose delivery row was last tapped, default 0. The 1003 result reads it.
    */
   private int  ClickPosition;

    /**
     * The row TextView whose vehicle selector was tapped last; the 1005 result writes the vehicle
     * name into it.
     */
    TextView invoice_tv1;
/**
 * Name of the vehicle chosen last, empty at first; sent back to the vehicle list as its type
 * extra.
 */
String caename="";

    /**
     * Creates the adapter and the lists and reads the launch extras. onInit uses orderResponsexd
     * with no null check, so the "orderrespnse" extra is required.
     */
    @Override
    public void onCreateView(Bundle _savedInstance) {
      commodityOrderAdapter=new CommodityOrderAdapter();
        Intent intent=getIntent();
        orderResponsexd = (OrderResponsexd) intent.getSerializableExtra("orderrespnse");
        flag=intent.getStringExtra("FLAG");
      ordierListModel=new ArrayList<OrdierListModel>();
        listfu=new ArrayList<>();
        listpu=new ArrayList<>();
        if_info=intent.getStringExtra("if_info");
        shopqdModls = new ArrayList<>();
    }
//广播更新点击确定修改的默认地址
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        // Registered in onInit only when at least one group was built. The receiptAddress extra
        // must be present, since isExistence is called on it directly.
        @Override
        public void onReceive(Context context, Intent intent) {
                if (DEFAULT_ADRESS.equals(intent.getAction())) {//判断发送的广播和接收的是否一致
                    ReceiptAddress address = (ReceiptAddress) intent.getSerializableExtra("receiptAddress");
                    // An existing address swaps the placeholder for the name and address rows and
                    // fills them; otherwise the placeholder returns. Each swap runs only when the
                    // views are in the opposite state, so repeated broadcasts leave them
                    // unchanged.
                    if (address.isExistence()) {
                        if (addresss_is_empty_tv.getVisibility() == View.VISIBLE) {
                            addresss_is_empty_tv.setVisibility(View.GONE);
                            linear_name.setVisibility(View.VISIBLE);
                            liner_address.setVisibility(View.VISIBLE);
                        }
                        confirm_head_tv_name.setText(address.getName());
                        confirm_tv_phone.setText(address.getTel());
                        confirm_tv_address.setText(address.getDet_address());
                    } else {
                        if (addresss_is_empty_tv.getVisibility() == View.GONE) {
                            addresss_is_empty_tv.setVisibility(View.VISIBLE);
                            linear_name.setVisibility(View.GONE);
                            liner_address.setVisibility(View.GONE);
                        }
                    }
                }

        }
    };
    /**
     * Builds the screen from orderResponsexd; the header and footer are added before the items are
     * split, so their TextViews exist for the receiver and the invoice result.
     */
    @Override
    protected void onInit() {
        titleTv.setText("订单确认");
        back=(BackButton)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The grand total is goods_sum plus service_sum added by DecimalUtil, e.g. 30 and 12.5
        // give 42.5, which NumberTwo formats after the ¥ sign.
        CurrentLumpSumTv.setText("¥"+ NumberUtils.NumberTwo(DecimalUtil.add(orderResponsexd.getGoods_sum(),orderResponsexd.getService_sum())));
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        confirmRecyclerview.setLayoutManager(linearLayoutManager);
        confirmRecyclerview.setAdapter(commodityOrderAdapter);
        list = orderResponsexd.getOrderList();
        if (!orderResponsexd.getShop_info()) {//没有门店信息
            orderResponsexd.getShop_info();
        }
        addHeaderView();
        addFooterView();
        fuwulist1=new ArrayList<>();
        putonglist=new ArrayList<>();
        // Splits items by shop_id: "1" goes to putonglist, anything else to fuwulist1. E.g. shop
        // ids "1", "5", "1" give two ordinary items and one service item.
        for (OrderListmodel list1:list) {
            // An item without a shop_id ends onInit here, so no group is shown, no adapter
            // callback is set and the receiver is never registered.
            if(list1.getShop_id()==null){
           return;//返回的shop类型为空
            }
            if (list1.getShop_id().equals("1")) {
                putonglist.add(list1);
            }
            else {
                fuwulist1.add(list1);
            }
        }
        // Adding the ordinary group first puts it at index 0, where the delivery result and
        // onClick's check look.
        if (putonglist.size() > 0) {
            if (liner_top3 != null) {
                liner_top3.setVisibility(View.VISIBLE);
            }
            have_fuwu = 1;//可选
            OrdierListModel model1 = new OrdierListModel();
            model1.setListmodels(putonglist);
            ordierListModel.add(model1);
        }
        if (fuwulist1.size() > 0) {
            OrdierListModel model = new OrdierListModel();
            model.setListmodels(fuwulist1);
            ordierListModel.add(model);
        }
        // Callbacks and the broadcast receiver are set up only when there is at least one group.
        if (ordierListModel.size() >0){
            commodityOrderAdapter.refresh(ordierListModel);
            //选择车辆
            commodityOrderAdapter.setOnConfirmOrderSelectCar(new CommodityOrderAdapter.OnConfirmOrderSelectCar() {
                // Remembers the tapped row's TextView for the 1005 result and opens the vehicle
                // list with the current vehicle name; a tap that NoDoubleClickUtils reports as a
                // double click is ignored.
                @Override
                public void onSelectCar(int position, TextView textView) {
                    if (!NoDoubleClickUtils.isDoubleClick()) {
                        invoice_tv1=textView;
                        Intent intent = new Intent(ConfirmOrderActivity.this, Vehiclelistactivity.class);
                        intent.putExtra("type", caename);
                        startActivityForResult(intent, 1005);
                    }
                }
            });
            commodityOrderAdapter.setOnConfirmOrderChangeListener(new CommodityOrderAdapter.OnConfirmOrderChangeListener() {
                @Override
                public void    onDistribution(int position, OrderListmodel listmodel) {
                    ClickPosition=position;
                    if("1".equals(listmodel.getShop_id())){//如果是普通的
                        if(id!=null) {
                            //选择车辆id
                            if(!NoDoubleClickUtils.isDoubleClick()){
                            Intent intent = new Intent(ConfirmOrderActivity.this, SelectDistributionActivity.class);
                                intent.putExtra("addr_show",orderResponsexd.getAddr_show());
                            if (type != null) {
                                intent.putExtra("type", type);//实体O
                            } else {
                                intent.putExtra("type","0");
                            }
                            intent.putExtra("car_id",id);
                            startActivityForResult(intent, 1002);
                            }
                        }else{
                            ToastUtils.showToastShort(ConfirmOrderActivity.this, "您还没有选择车辆");
                        }
                    }else{
                        if(!NoDoubleClickUtils.isDoubleClick()){
                        Intent intent = new Intent(ConfirmOrderActivity.this, SelectDistributionActivity.class);
                        intent.putExtra("addr_show",orderResponsexd.getAddr_show());
                        if (type != null) {
                            intent.putExtra("type", type);//实体店
                        } else {
                            intent.putExtra("type","0");
                        }
                        startActivityForResult(intent, 1002);
                        }
                    }
                }

                @Override
                public void onEdit(int position, List<OrderListmodel>orderListmodels) {
                                //点击增加减少的跳转实体店
                    shopqdModls.clear();
                    for (int i = 0;i<orderListmodels.size();i++){
                        ShopqdModl shopqdmodl = new ShopqdModl();
                        shopqdmodl.setQuantity(orderListmodels.get(i).getQuantity());
                        shopqdmodl.setId(orderListmodels.get(i).getId());
                        System.out.println("+++++++++++++++++++++++++++++++++++++++"+shopqdmodl.getId());
                        shopqdmodl.setShop_id(orderListmodels.get(i).getShop_id());
                        if (orderListmodels.get(i).getIf_up() != null) {
                            shopqdmodl.setIf_up(orderListmodels.get(i).getIf_up());
                        }
                        shopqdModls.add(shopqdmodl);
                        tytpe = orderListmodels.get(i).getShop_id();
                    }

                    Gson gson = new Gson();
                    String json = gson.toJson(shopqdModls);
                    Intent intent = new Intent(ConfirmOrderActivity.this, CommoditylistActivity.class);
                    intent.putExtra("json", json);
                    intent.putExtra("type", tytpe);
                    startActivity(intent);
                }
            });
            //注册默认地址变更广播
            IntentFilter intentFilter1 = new IntentFilter();
             intentFilter1.addAction(DEFAULT_ADRESS);
             registerReceiver(receiver, intentFilter1);
        }
    }
    /**
     * The receiver is registered on only one path through onInit, and unregisterReceiver throws
     * IllegalArgumentException for a receiver that was never registered, hence the catch.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
            try {
                unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
           // Each branch needs both request and result code to match. The delivery result requires
           // a memberOne extra; its id becomes provider_id, and both the choice and the type go
           // onto group 0.
           if (requestCode == 1002 && resultCode == 1002) {
              type = data.getStringExtra("type");
              memberOne = (MemberOne) data.getSerializableExtra("memberOne");
              provider_id = memberOne.getId();
               commodityOrderAdapter.list.get(0).setMemberOne(memberOne);
               commodityOrderAdapter.list.get(0).setType(data.getStringExtra("type"));
               commodityOrderAdapter.notifyDataSetChanged();
            } else if (requestCode == 1003 && resultCode == 1003) {
                commodityOrderAdapter.list.get(ClickPosition).setAdd_time(data.getStringExtra("time"));
                commodityOrderAdapter.notifyDataSetChanged();
            } else if (requestCode == 1004 && resultCode == 1004) {
              mInvoiceModel = new InvoicesettingModel();
               mInvoiceModel = (InvoicesettingModel) data.getSerializableExtra("INVOICE");//选完发票的返回值
              String mImageId=data.getStringExtra("mImageId");
              if(mImageId!=null){
                  mInvoice_id=mImageId;
              }else{
                  mInvoice_id = orderResponsexd.getInvoice_id();
              }
                if (mInvoiceModel.getOpener_invoice().equals("1")) {
                    invoice_tv.setText("纸质发票");
                } else if (mInvoiceModel.getOpener_invoice().equals("2")) {
                    invoice_tv.setText("电子发票");
                } else if (mInvoiceModel.getOpener_invoice().equals("3")) {
                   invoice_tv.setText("不开发票");
                }

            }   else if (requestCode == 1005 && resultCode == 1005) {//选择的车牌
                caename=data.getStringExtra("name");
                System.out.println("+++++++caename++++++++++"+caename);
              id= data.getStringExtra("carid");
              invoice_tv1.setText(caename);
              commodityOrderAdapter.notifyDataSetChanged();
                //车辆变更时清空已选配送
              if (memberOne!=null) {
                  if (memberOne.getCar_id() != null && !id.equals(memberOne.getCar_id())) {
                      memberOne = null;
                      provider_id = null;
                      type = null;
                      commodityOrderAdapter.list.get(0).setMemberOne(null);
                      commodityOrderAdapter.list.get(0).setType("");
                      commodityOrderAdapter.notifyDataSetChanged();
                  }
              }

            }


    }

    /**
     * With shop info present and addr_show not "1", only the placeholder shows; otherwise name and
     * phone come from the response with null shown as empty, and a null or empty address shows the
     * prompt. Tapping the header opens the address list; changes come back only by broadcast,
     * since no result is requested.
     */
    private void addHeaderView() {
        FrameLayout layout = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.header_confirm_order, null);
        confirm_head_tv_name = (TextView) layout.findViewById(R.id.confirm_head_tv_name);
        confirm_tv_phone = (TextView) layout.findViewById(R.id.confirm_tv_phone);
        confirm_tv_address = (TextView) layout.findViewById(R.id.confirm_tv_address);
        confirm_tv_address.setText("请选择配送收货地址");
        addresss_is_empty_tv = (TextView) layout.findViewById(R.id.addresss_is_empty_tv);
        linear_name = (LinearLayout) layout.findViewById(R.id.linear_name);
        liner_address = (LinearLayout) layout.findViewById(R.id.liner_address);
        if (orderResponsexd.getShop_info() && !"1".equals(orderResponsexd.getAddr_show())) {
            linear_name.setVisibility(View.GONE);
            liner_address.setVisibility(View.GONE);
            addresss_is_empty_tv.setVisibility(View.VISIBLE);
            confirm_tv_address.setText("请选择配送收货地址");
        } else {
            confirm_head_tv_name.setText(orderResponsexd.getUser_name() != null ? orderResponsexd.getUser_name() : "");
            confirm_tv_phone.setText(orderResponsexd.getUser_mobile() != null ? orderResponsexd.getUser_mobile() : "");
            if (orderResponsexd.getUser_addr() != null) {
                if (!orderResponsexd.getUser_addr().equals("")) {
                    confirm_tv_address.setText(orderResponsexd.getUser_addr());
                } else {
                    confirm_tv_address.setText("请选择配送收货地址");
                }
            } else {
                confirm_tv_address.setText("请选择配送收货地址");
            }
        }
        confirmRecyclerview.addHeaderView(layout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launch(ReceiptAddressActivity.class);
            }
        });
    }

    /**
     * Shows goods and service totals separately. The points row hides for "0", shows any other
     * non-empty value, and stays as laid out for null or empty. Tapping the invoice row opens
     * invoice settings with the current model under request 1004.
     */
    private void addFooterView() {

        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.footer_confirm_order, null);
        confirm_tv_name = (TextView) layout.findViewById(R.id.confirm_tv_name);
        product_amount_tv = (TextView) layout.findViewById(R.id.product_amount_tv);
        service_amount_tv = (TextView) layout.findViewById(R.id.service_amount_tv);
        invoice_tv = (TextView) layout.findViewById(R.id.invoice_tv);//发票
        point = (TextView) layout.findViewById(R.id.point);
       LinearLayout Liner_top = (LinearLayout) layout.findViewById(R.id.liner_top);

        LinearLayout jf_id = (LinearLayout) layout.findViewById(R.id.jf_id);

        //商品总合计
        product_amount_tv.setText("¥"+NumberUtils.NumberTwo(orderResponsexd.getGoods_sum()));
        //服务总合计
        service_amount_tv.setText("¥"+NumberUtils.NumberTwo(orderResponsexd.getService_sum()));

        if(orderResponsexd.getPoint()!=null&&!orderResponsexd.getPoint().equals("")){
            if(orderResponsexd.getPoint().equals("0")){
                jf_id.setVisibility(View.GONE);//不显示
            }else {
                point.setText(orderResponsexd.getPoint());
            }
        }

        LinearLayout liner_service_amount = (LinearLayout) layout.findViewById(R.id.liner_service_amount);
        LinearLayout linear_total_product = (LinearLayout) layout.findViewById(R.id.linear_total_product);
        confirmRecyclerview.addFooterView(layout);
        Liner_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(ConfirmOrderActivity.this, InvoicesettingActivity.class).putExtra("mVatInvoice", mInvoiceModel), 1004);
            }
        });

    }

    /**
     * Posts the order with the stored token, user id, if_info, invoice id and saved LOCAT location
     * plus device info. On success it reads only the first returned detail, which must exist, and
     * opens payment with its total, trade number and status, the FLAG, and a discount that becomes
     * the empty string when null.
     */
    private void putOrder(String order_data, String invoicedata, String carid) {
        String user_location = SharedPreferenceUtil.getInstance().getUserSharedPre("LOCAT");
        ApiService.newInstance().getApiInterface().
                putOrder(
                        SharedPreferenceUtil.getInstance().getToken(),
                        BaseApplication.getId(),
                        if_info,
                        order_data,
                        mInvoice_id,
                        invoicedata,
                        carid,
                        user_location,
                        VersionCode.getsystemtype(),VersionCode.getversion(this),VersionCode.getphonetype()
                )

                .enqueue(new OnResponseListener<ResultModel<List<PutOrderDetails>>>(this) {
                    @Override
                    public void onSuccess(ResultModel<List<PutOrderDetails>> bean) {
                        String mdiscount = null;
                        if(bean.getInfo().get(0).getDiscount_sum()!=null){
                          mdiscount=   bean.getInfo().get(0).getDiscount_sum().toString();
                        }else{
                            mdiscount="";
                        }
                        startActivity(new Intent(ConfirmOrderActivity.this, PaymentActivity.class)
                                .putExtra("money",bean.getInfo().get(0).getTotal_fee())
                                .putExtra("tradesn", bean.getInfo().get(0).getTradesn().toString())
                                .putExtra("discountmoney",mdiscount)
                                .putExtra("FLAG",flag)
                                .putExtra("status",bean.getInfo().get(0).getStatus())
                        );
                    }
                });
    }

    @Override
    protected int getRootViewId()
    {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Checks run in order: delivery for ordinary items first, then the vehicle. With only service
     * items a missing vehicle is sent as the empty string; with any ordinary item a missing
     * vehicle stops the submit with a toast.
     */
    @OnClick({R.id.immediate_order_button})
    public void onClick() {
       // The delivery check looks at group 0, where the 1002 result stores the choice.
       if(have_fuwu==1&&commodityOrderAdapter.list.get(0).getMemberOne()==null) {
            ToastUtils.showToastShort(this, "您还未选择配送方式");
        }
        else    {
            if (fuwulist1.size() > 0   &&   putonglist.size()==0) {
           if(id==null){
              id="";
          }
            }else{
            if (id==null){
                Toast.makeText(this,"您还没有选择车辆",Toast.LENGTH_LONG).show();
                return;
            }
        }
           {
                ShoppingCartActivity.shopBolwn = false;
                List<Order> list1 = new ArrayList<>();
            //订单商品信息
            for (int i = 0; i < list.size(); i++) {
                Order order = new Order();
                order.setTime(list.get(i).getAdd_time());
                order.setType(type);
                order.setProvider_id(provider_id);
                order.setIf_up(list.get(i).getIf_up());
                order.setId(list.get(i).getId());
                order.setShop_id(list.get(i).getShop_id());
                order.setQuantity(list.get(i).getQuantity());
                list1.add(order);
            }
            Gson gson = new Gson();
            String order_data = gson.toJson(list1);
            String invoicedata = null;
            // Without a chosen invoice the invoice JSON stays null.
            if (mInvoiceModel != null) {
                invoicedata = gson.toJson(mInvoiceModel);
            }
            putOrder(order_data, invoicedata, id);//车辆id
           }
       }
    }
}
