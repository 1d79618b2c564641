// Stand-in for the IronSource mediation SDK's ad info (not served here).
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
