/*
 * Holds one match-log record as public mutable fields and lets Android rebuild it from a Parcel,
 * for example when passing it between components. The Parcel constructor reads fields in exactly
 * the order writeToParcel writes them, and CREATOR is the hook the framework calls to rebuild an
 * instance. The two nullable Double scores each travel behind a presence byte so that null
 * survives the round trip.
 */
package cn.calmebex.yoyocore;

import android.os.Parcel;
import android.os.Parcelable;

public class YoYoCoreLogMatchBean implements Parcelable {
    /**
     * Written and read as a plain int, so it is never null and defaults to 0 in a new instance.
     */
    public int id;
    // 图片md5
    public String image_md5;
    public String filename;
    // yoyo码
    public String yoyo_code;
    // sku码
    public String sku_code;
    // AI版本
    public String ai_version;
    // md5集合
    public String md5s;
    // 输出
    public String output;
    // 预测结果
    public String predict;
    // 全部预测结果
    public String predict_all;
    // 是否自动打印
    public int is_auto_print;
    // 称重结果
    public int weight;
    // 上传状态
    public int is_upload;
    // 同步状态
    public int is_sync;
    // 用户选择类型
    public int choose_result_type;
    // 选择时间
    public String selected_at;
    // 匹配时间
    public String matched_at;
    public String created_at;
    public String updated_at;
    // 商户号
    public String shop_code;
    // 设备ID
    public String device_id;
    // 操作人
    public String operator;
    // 预测结果编号集合
    public String predict_index;
    // 操作人id
    public String operator_id;
    // 操作历史
    public String his_operations;
    // top1分数
    public Double a_top1_score;
    // 自动打印分数
    public Double auto_print_score;
    // 锁定状态
    public int is_lock;
    // 模型
    public int model;
    public String sku_name;
    public int price;
    // 调价单位
    public int price_unit;
    // 售价
    public int sale_price;
    // 总额
    public int amount;
    public int sale_weight;
    // 商品条码
    public String bar_code;
    // 称重编号
    public String scale_no;
    public String edge_version;
    public String duration;
    public String company_id;
    public String mapValue;
    /**
     * Starts false in every new instance and travels across the Parcel as a single byte, read back
     * as true for any nonzero value.
     */
    public boolean isRealUpload = false;

    /**
     * Leaves every int field at 0, every String and Double at null, and isRealUpload at false, for
     * callers that fill fields one by one.
     */
    public YoYoCoreLogMatchBean() {
    }

    /**
     * Must read fields in the same order and with the same types as writeToParcel writes them. A
     * field added or moved in only one of the two methods shifts every later read onto the wrong
     * bytes.
     */
    public YoYoCoreLogMatchBean(Parcel in) {
        id = in.readInt();
        image_md5 = in.readString();
        filename = in.readString();
        yoyo_code = in.readString();
        sku_code = in.readString();
        ai_version = in.readString();
        md5s = in.readString();
        output = in.readString();
        predict = in.readString();
        predict_all = in.readString();
        is_auto_print = in.readInt();
        weight = in.readInt();
        is_upload = in.readInt();
        is_sync = in.readInt();
        choose_result_type = in.readInt();
        selected_at = in.readString();
        matched_at = in.readString();
        created_at = in.readString();
        updated_at = in.readString();
        shop_code = in.readString();
        device_id = in.readString();
        operator = in.readString();
        predict_index = in.readString();
        operator_id = in.readString();
        his_operations = in.readString();
        // A 0 byte means the score was null and no double follows. Otherwise the next eight bytes
        // are the value; a score of 0.92 arrives as byte 1 followed by 0.92.
        if (in.readByte() == 0) {
            a_top1_score = null;
        } else {
            a_top1_score = in.readDouble();
        }
        if (in.readByte() == 0) {
            auto_print_score = null;
        } else {
            auto_print_score = in.readDouble();
        }
        is_lock = in.readInt();
        model = in.readInt();
        sku_name = in.readString();
        price = in.readInt();
        price_unit = in.readInt();
        sale_price = in.readInt();
        amount = in.readInt();
        sale_weight = in.readInt();
        bar_code = in.readString();
        scale_no = in.readString();
        edge_version = in.readString();
        duration = in.readString();
        company_id = in.readString();
        mapValue = in.readString();
        isRealUpload = in.readByte() != 0;
    }

    /**
     * Ignores flags and writes every field in a fixed order that the Parcel constructor mirrors.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(image_md5);
        dest.writeString(filename);
        dest.writeString(yoyo_code);
        dest.writeString(sku_code);
        dest.writeString(ai_version);
        dest.writeString(md5s);
        dest.writeString(output);
        dest.writeString(predict);
        dest.writeString(predict_all);
        dest.writeInt(is_auto_print);
        dest.writeInt(weight);
        dest.writeInt(is_upload);
        dest.writeInt(is_sync);
        dest.writeInt(choose_result_type);
        dest.writeString(selected_at);
        dest.writeString(matched_at);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeString(shop_code);
        dest.writeString(device_id);
        dest.writeString(operator);
        dest.writeString(predict_index);
        dest.writeString(operator_id);
        dest.writeString(his_operations);
        // Checks for null before writing because dest.writeDouble(a_top1_score) unboxes the
        // Double, which would throw NullPointerException on null. A null score therefore costs one
        // byte, and a present score costs a byte plus a double.
        if (a_top1_score == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(a_top1_score);
        }
        if (auto_print_score == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(auto_print_score);
        }
        dest.writeInt(is_lock);
        dest.writeInt(model);
        dest.writeString(sku_name);
        dest.writeInt(price);
        dest.writeInt(price_unit);
        dest.writeInt(sale_price);
        dest.writeInt(amount);
        dest.writeInt(sale_weight);
        dest.writeString(bar_code);
        dest.writeString(scale_no);
        dest.writeString(edge_version);
        dest.writeString(duration);
        dest.writeString(company_id);
        dest.writeString(mapValue);
        dest.writeByte((byte) (isRealUpload ? 1 : 0));
    }

    /**
     * Returning 0 declares that the written contents include no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires a public static field with exactly this name. The framework uses
     * createFromParcel to rebuild one instance and newArray to allocate typed arrays of them.
     */
    public static final Creator<YoYoCoreLogMatchBean> CREATOR = new Creator<YoYoCoreLogMatchBean>() {
        @Override
        public YoYoCoreLogMatchBean createFromParcel(Parcel in) {
            return new YoYoCoreLogMatchBean(in);
        }

        @Override
        public YoYoCoreLogMatchBean[] newArray(int size) {
            return new YoYoCoreLogMatchBean[size];
        }
    };
}
