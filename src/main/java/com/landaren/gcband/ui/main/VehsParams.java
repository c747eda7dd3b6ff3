/*
 * Immutable set of vehicle search filters: company, model name and search key, any of which may be
 * null. Equality and hashing use all three fields and handle nulls, and empty() returns params
 * with no filter set.
 */
package com.landaren.gcband.ui.main;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VehsParams {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   private final String company;
   private final String modelName;
   private final String searchKey;

   public final String getCompany() {
      return this.company;
   }

   public final String getModelName() {
      return this.modelName;
   }

   public final String getSearchKey() {
      return this.searchKey;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof VehsParams) {
            VehsParams params = (VehsParams)other;
            // Intrinsics.areEqual treats two nulls as equal, so two all-null params are equal.
            if(Intrinsics.areEqual(this.company, params.company) && Intrinsics.areEqual(this.modelName, params.modelName) && Intrinsics.areEqual(this.searchKey, params.searchKey)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      String value = this.company;
      int result = 0;
      // Uses a 31-based hash in which null counts as 0: (hash(company) * 31 + hash(modelName)) *
      // 31 + hash(searchKey). All-null params hash to 0.
      int companyHash = (value != null?value.hashCode():0) * 31;
      value = this.modelName;
      result = (value != null?value.hashCode():0) + companyHash;
      byte multiplier = 31;
      String key = this.searchKey;
      return result * multiplier + (key != null?key.hashCode():0);
   }

   @Override
   public String toString() {
      return "VehsParams(company=" + this.company + ", modelName=" + this.modelName + ", searchKey=" + this.searchKey + ")";
   }

   public VehsParams() {
      // Mask 7 sets all three default bits, so every field is null, the same as empty().
      this((String)null, (String)null, (String)null, 7, (DefaultConstructorMarker)null);
   }

   public VehsParams(String company, String modelName, String searchKey) {
      this.company = company;
      this.modelName = modelName;
      this.searchKey = searchKey;
   }

   public VehsParams(String company, String modelName, String searchKey, int mask, DefaultConstructorMarker marker) {
      // Bit 1 clears company, bit 2 clears modelName and bit 4 clears searchKey. For example, mask
      // 6 keeps only company.
      this((mask & 1) != 0 ? (String)null : company, (mask & 2) != 0 ? (String)null : modelName, (mask & 4) != 0 ? (String)null : searchKey);
   }

   /**
    * Static shortcut to Companion.empty() for Java callers.
    */
   public static VehsParams create() {
      return Companion.empty();
   }

   public static final class Companion {
      public final VehsParams empty() {
         return new VehsParams((String)null, (String)null, (String)null, 7, (DefaultConstructorMarker)null);
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
