/*
 * Wraps another FamilyView and forwards each call to it unchanged. Every method except initUi
 * hands its call to the ThreadSpec as a Runnable, so the wrapped view is reached on whatever
 * thread, and at whatever moment, that spec chooses. initUi goes straight through on the caller's
 * thread. The only state is the two final fields set in the constructor.
 */
package com.quasatix.dkv.mvp.family;

import com.quasatix.dkv.entity.EditFamiliarDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.RegisterFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedFamilyView implements FamilyView
{
    /**
     * The view that does the real work; each method ends in a call on it.
     */
    public final FamilyView undecoratedView ;
    public final ThreadSpec threadSpec ;

    /**
     * Neither argument is checked, so a null here surfaces only when a method first uses it.
     */
    public DecoratedFamilyView(FamilyView undecoratedView, ThreadSpec threadSpec)
    {
        this.undecoratedView = undecoratedView ;
        this.threadSpec = threadSpec ;
    }

    @Override
    public void initUi()
    {
        // Not wrapped in the ThreadSpec, so the wrapped view's initUi has finished before this
        // method returns.
        undecoratedView.initUi();
    }

    @Override
    public void navigateTo(final int p1)
    {
        // The parameter is final so the anonymous Runnable can capture it; whether the wrapped
        // navigateTo has run by the time this method returns is up to the ThreadSpec.
        threadSpec.execute(new Runnable()
        {
            @Override
            public void run()
            {
                undecoratedView.navigateTo(p1);
            }
        }
        );
    }

    @Override
    public void sendFamiliarToAdd(final RegisterFamiliarDataEntity p1)
    {
        threadSpec.execute(new Runnable()
        {
            @Override
            public void run()
            {
                undecoratedView.sendFamiliarToAdd(p1);
            }
        }
        );
    }

    @Override
    public void sendFamiliarToEdit(final EditFamiliarDataEntity p1)
    {
        threadSpec.execute(new Runnable()
        {
            @Override
            public void run()
            {
                undecoratedView.sendFamiliarToEdit(p1);
            }
        }
        );
    }

    @Override
    public void showFamilyError()
    {
        threadSpec.execute(new Runnable()
        {
            @Override
            public void run()
            {
                undecoratedView.showFamilyError();
            }
        }
        );
    }

    @Override
    public void showFamilyInfo(final FamilyDataEntity p1)
    {
        threadSpec.execute(new Runnable()
        {
            @Override
            public void run()
            {
                undecoratedView.showFamilyInfo(p1);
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

    @Override
    public void updateUiConnectivity(final boolean p1)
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
