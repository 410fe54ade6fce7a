/*
 * Wraps another FaqView and forwards each call to it. All methods except initUi, getFaq included,
 * post their call through the ThreadSpec as a Runnable; initUi is called directly on the caller's
 * thread. The only state is the two final fields.
 */
package com.quasatix.dkv.mvp.faq;

import com.quasatix.dkv.api.entity.FaqResponse;
import com.quasatix.dkv.entity.UserData;

import java.util.HashMap;
import java.util.List;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedFaqView implements FaqView
{
    public final FaqView undecoratedView ;
    public final ThreadSpec threadSpec ;

    public DecoratedFaqView(FaqView undecoratedView, ThreadSpec threadSpec)
    {
        this.undecoratedView = undecoratedView ;
        this.threadSpec = threadSpec ;
    }

    @Override
    public void getFaq()
    {
        threadSpec.execute(new Runnable()
        {
            @Override
            public void run()
            {
                undecoratedView.getFaq();
            }
        }
        );
    }

    @Override
    public void initUi()
    {
        // Runs at once on the caller's thread, so the wrapped view is set up before this returns.
        undecoratedView.initUi();
    }

    /**
     * The map and list references are captured, not copied, so any changes made to them before the
     * Runnable runs are what the wrapped view sees.
     */
    @Override
    public void showFaq(final HashMap<Integer, List<FaqResponse.Faq>> p1, final List<FaqResponse.FaqResource> p2)
    {
        threadSpec.execute(new Runnable()
        {
            @Override
            public void run()
            {
                undecoratedView.showFaq(p1, p2);
            }
        }
        );
    }

    @Override
    public void showFaqError(final String p1)
    {
        threadSpec.execute(new Runnable()
        {
            @Override
            public void run()
            {
                undecoratedView.showFaqError(p1);
            }
        }
        );
    }

    @Override
    public void showUserLoggedInfo(final UserData p1)
    {
        threadSpec.execute(new Runnable()
        {
            @Override
            public void run()
            {
                undecoratedView.showUserLoggedInfo(p1);
            }
        }
        );
    }

    /**
     * The boxed Boolean is forwarded as is, null included.
     */
    @Override
    public void updateUiConnectivity(final Boolean p1)
    {
        threadSpec.execute(new Runnable()
        {
            @Override
            public void run()
            {
                undecoratedView.updateUiConnectivity(p1);
            }
        }
        );
    }
}
