/*
 * Jackson-mapped plan holding a name and its list of items.
 */
package com.ellaren.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.ArrayList;

public class Plan {

    @JsonProperty("name")
    String name;
    /**
     * Reads the "plan_item" array; the deserialize annotation makes Jackson build a concrete
     * ArrayList and map each element to a PlanItem.
     */
    @JsonProperty("plan_item")
    @JsonDeserialize(as=ArrayList.class, contentAs=PlanItem.class)
    ArrayList<PlanItem> planItems;

    public String getName() {
        return name;
    }

    public ArrayList<PlanItem> getPlanItems() {
        return planItems;
    }
}
