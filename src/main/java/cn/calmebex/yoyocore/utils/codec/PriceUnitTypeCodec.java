package cn.calmebex.yoyocore.utils.codec;

import cn.calmebex.yoyocore.enums.PriceUnitTypeEnum;

import java.lang.reflect.Type;

import q4.a_2;

import r4.u_2;

import s4.i0_2;
import s4.t0;

import x4.l_2;

/**
 * Codec for PriceUnitTypeEnum: the enum is written as its code and read back through
 * PriceUnitTypeEnum.convert.
 */
public class PriceUnitTypeCodec implements t0, u_2 {
  @Override public <T> T deserialze(a_2 parser, Type type, Object fieldName) {
    Object value = parser.G(null);
    // A null parsed value gives a null field, so convert is never called with null.
    return value == null? null: (T) PriceUnitTypeEnum.convert(l_2.m(value));
  }

  @Override public int getFastMatchToken() {
    return 0;
  }

  @Override public void write(i0_2 serializer, Object object, Object fieldName, Type fieldType,
      int features) {
    PriceUnitTypeEnum enumVar = (PriceUnitTypeEnum) object;
    serializer.r(enumVar.getCode());
  }
}
