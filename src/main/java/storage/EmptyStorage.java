/*
 * Exposes an item sequence that is always empty, taken from Kotlin's EmptyList, and runs init on
 * the supplied StorageManager during construction.
 */
package storage;

import manager.StorageManager;

import kotlin.collections.EmptyList;

public final class EmptyStorage implements Storage {
   public final Iterable<Object> items;

   public EmptyStorage(StorageManager storageManager) {
      this.items = (Iterable) EmptyList.INSTANCE;
      storageManager.init();
   }
}
