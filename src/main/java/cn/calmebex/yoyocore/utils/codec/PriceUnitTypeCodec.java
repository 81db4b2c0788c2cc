/*
 * Converts PriceUnitTypeEnum values to and from JSON for fastjson by way of their integer code.
 * write emits getCode(), and deserialze parses the next value, casts it to int and passes it to
 * PriceUnitTypeEnum.convert.
 */
package cn.calmebex.yoyocore.utils.codec;

import cn.calmebex.yoyocore.enums.PriceUnitTypeEnum;

import java.lang.reflect.Type;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.util.TypeUtils;

public class PriceUnitTypeCodec implements ObjectSerializer, ObjectDeserializer {
  @Override public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
    Object value = parser.parse(null);
    // A JSON null returns null without calling convert, while 3 and "3" both cast to int 3 before
    // the lookup.
    return value == null? null: (T) PriceUnitTypeEnum.convert(TypeUtils.castToInt(value));
  }

  @Override public int getFastMatchToken() {
    return 0;
  }

  @Override public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType,
      int features) {
    PriceUnitTypeEnum enumVar = (PriceUnitTypeEnum) object;
    serializer.write(enumVar.getCode());
  }
}
